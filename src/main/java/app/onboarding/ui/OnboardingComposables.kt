package app.onboarding.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.config.PaletteAccess
import app.ui3.TextComponents
import app.ui.layout.ComposeCards
import statements.StatementDivider

/**
 * Spacing follows one pattern. There are 24dp between sections, 16dp under the first text and 12dp
 * between info rows.
 */
@Composable
fun IntroContent() {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
    ) {
        Spacer(modifier = Modifier.height(24.dp))
        TextComponents.SecondaryText(stringResource(2131886674))
        Spacer(modifier = Modifier.height(16.dp))
        TextComponents.LinkText(stringResource(2131886632))

        Spacer(modifier = Modifier.height(24.dp))
        // This row's body has a format argument. The same resource also fills the closing text
        // below.
        InfoRow(
            iconResId = 2131231031,
            title = stringResource(2131886630),
            body = stringResource(2131886631, stringResource(2131886255)),
        )
        Spacer(modifier = Modifier.height(12.dp))
        InfoRow(
            iconResId = 2131231039,
            title = stringResource(2131886626),
            body = stringResource(2131886627),
        )
        Spacer(modifier = Modifier.height(12.dp))
        InfoRow(
            iconResId = 2131231036,
            title = stringResource(2131886628),
            body = stringResource(2131886629),
        )

        Spacer(modifier = Modifier.height(24.dp))
        TextComponents.IconText(
            text = stringResource(2131886619, stringResource(2131886255)),
            color = PaletteAccess.currentOcean,
        )
        Spacer(modifier = Modifier.height(24.dp))
    }
}

/**
 * onPrimaryClicked becomes the top bar's back action and may be null. Continue is handled only by
 * the bottom bar.
 */
@Composable
fun ConfirmationDialog(
    onContinueClicked: () -> Unit,
    onCloseClicked: () -> Unit,
    onPrimaryClicked: (() -> Unit)?,
) {
    ComposeCards.ElevatedSurface(
        content = { IntroContent() },
        topBar = {
            OnboardingTopBar(
                onBackClicked = onPrimaryClicked,
                onCloseClicked = onCloseClicked,
            )
        },
        bottomBar = {
            OnboardingBottomBar(onContinueClicked = onContinueClicked)
        },
    )
}

@Composable
fun InfoRow(
    iconResId: Int,
    title: String,
    body: String,
    modifier: Modifier = Modifier,
) {
    // Rows span the full width, and the icon is centred vertically against the title and body
    // together.
    Row(
        modifier = Modifier.fillMaxWidth(1.0f),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon's 16dp vertical padding keeps a row at least 32dp taller than the icon, even
        // with short text.
        StatementDivider.Icon(
            iconResId = iconResId,
            modifier = Modifier.padding(vertical = 16.dp),
        )
        // Text starts 8dp after the icon and stays vertically centred within its column.
        Column(
            modifier = Modifier.padding(start = 8.dp),
            verticalArrangement = Arrangement.Center,
        ) {
            TextComponents.TitleText(title)
            Spacer(modifier = Modifier.height(4.dp))
            TextComponents.IconText(
                text = body,
                color = PaletteAccess.currentOcean,
            )
        }
    }
}
