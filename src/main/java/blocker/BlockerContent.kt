/*
 * Renders the rewards blocker screen from a view state. BlockerContent picks one branch per state:
 * two share BlockerSurface, and the error state shows only a dialog. BlockerSurface puts a padded
 * column inside BranchScaffold, holding a full-width image and the caller's content, and places
 * one button in the bottom bar. The two text-block composables fill that content slot. Button
 * clicks and dialog dismissal reach actionHandler as RewardsBlockerViewAction values, and none of
 * these functions keeps state of its own.
 */
package blocker

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import scaffold.BranchScaffold
import app.ui.layout.IconLabelRow
import app.ui3.SecondaryText
import app.ui3.StyledText
import ui.ErrorDialog
import androidx.compose.ui.res.stringResource as getStringRes
import ui.resolveMessage
import ui.resolveTitle

/**
 * Stacks a styled heading over two secondary paragraphs, each taken from a string resource. The
 * last 28 dp spacer keeps a gap after the text at the end of BlockerSurface's column.
 */
@Composable
fun accountSetupIcon() {
    Column {
        StyledText(text = getStringRes(2131887670))
        Spacer(Modifier.height(24.dp))
        SecondaryText(text = getStringRes(2131887668))
        Spacer(Modifier.height(16.dp))
        SecondaryText(text = getStringRes(2131887669))
        Spacer(Modifier.height(28.dp))
    }
}

/**
 * iconRes is a drawable resource id for painterResource, and buttonLabel is a string resource id
 * resolved inside the bottom bar. content runs in the ColumnScope of the padded column, below the
 * image.
 */
@Composable
fun BlockerSurface(

    iconRes: Int,

    content: @Composable ColumnScope.() -> Unit,

    buttonLabel: Int,

    onButtonClick: () -> Unit
) {
    BranchScaffold(
        content = {
            Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                Spacer(Modifier.height(24.dp))
                // The null contentDescription makes this image decorative, so accessibility
                // services skip it.
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                )
                Spacer(Modifier.height(24.dp))
                // Caller content goes after the second 24 dp spacer, so every state has the same
                // gap below the image.
                content()
            }
        },
        bottomBar = {
            Button(onClick = onButtonClick) {
                Text(text = getStringRes(buttonLabel))
            }
        },
        contentWindowInsets = WindowInsets.systemBars,
    )
}

@Composable
fun BlockerContent(
    viewState: RewardsBlockerViewState,
    actionHandler: (RewardsBlockerViewAction) -> Unit
) {
    // Read once at the top because the error branch needs a Context for resolveTitle and
    // resolveMessage.
    val context = LocalContext.current
    when (viewState) {
        is RewardsBlockerViewState.AccountSetup -> BlockerSurface(
            iconRes = 2131231205,
            content = { accountSetupIcon() },
            buttonLabel = 2131887667,
            onButtonClick = { actionHandler(RewardsBlockerViewAction.StartAccountSetup) }
        )
        is RewardsBlockerViewState.LocationAccess -> BlockerSurface(
            iconRes = 2131231188,
            content = { locationAccessIcon() },
            buttonLabel = 2131886592,
            onButtonClick = { actionHandler(RewardsBlockerViewAction.BeginLocationAccess) }
        )
        is RewardsBlockerViewState.Error -> {
            // Nothing is drawn behind this dialog. Dismissing it sends DismissError, and leaving
            // the error state is up to the handler.
            ErrorDialog(
                title = resolveTitle(viewState.dialogContent, context),
                message = resolveMessage(viewState.dialogContent, context),
                windowInsets = WindowInsets.systemBars,
                onDismiss = { actionHandler(RewardsBlockerViewAction.DismissError) }
            )
        }
    }
}

/**
 * Shows a heading and one paragraph, then three icon-and-text rows. The rows are spaced 8 dp apart
 * by the column's arrangement rather than by spacers.
 */
@Composable
fun locationAccessIcon() {
    Column {
        StyledText(text = getStringRes(2131887677))
        Spacer(Modifier.height(16.dp))
        SecondaryText(text = getStringRes(2131887676))
        Spacer(Modifier.height(30.dp))
        // Indents the rows 8 dp at the start and 24 dp at the end, relative to the 16 dp padding
        // from BlockerSurface.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, end = 24.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            IconLabelRow(
                iconRes = 2131231105,
                text = getStringRes(2131887678)
            )
            IconLabelRow(
                iconRes = 2131231111,
                text = getStringRes(2131887679)
            )
            IconLabelRow(
                iconRes = 2131231131,
                text = getStringRes(2131887680)
            )
        }
        Spacer(Modifier.height(28.dp))
    }
}
