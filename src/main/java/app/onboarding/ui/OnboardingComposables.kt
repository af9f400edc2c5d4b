/*
 * Builds an onboarding dialog from composables. ConfirmationDialog places IntroContent in an
 * elevated surface between a top bar and a bottom Continue bar. IntroContent stacks texts and
 * three InfoRow entries separated by fixed spacers, and each InfoRow pairs an icon with a title
 * and body. The three callbacks pass straight from ConfirmationDialog into the bars, and none of
 * these functions hold state.
 */
package app.onboarding.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.currentOcean
import app.ui3.TextComponents
import app.ui.layout.ElevatedSurface
import com.alleria.onboarding.signup.impl.R
import statements.StatementDivider

/**
 * Spacing is 24dp between sections and 12dp between info rows, all inside 16dp horizontal padding.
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
        // This row's body is a format string filled with another string resource, the same one the
        // closing IconText uses.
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
        // Tinted with the theme's ocean color, matching the body text of each InfoRow.
        TextComponents.IconText(
            text = stringResource(2131886619, stringResource(2131886255)),
            color = currentOcean(),
        )
        Spacer(modifier = Modifier.height(24.dp))
    }
}

/**
 * Passing onPrimaryClicked as the top bar's back handler means a null value removes the back
 * button entirely.
 */
@Composable
fun ConfirmationDialog(
    onContinueClicked: () -> Unit,
    onCloseClicked: () -> Unit,
    onPrimaryClicked: (() -> Unit)?,
) {
    ElevatedSurface(
        content = { IntroContent() },
        header = {
            OnboardingTopBar(
                onBackClicked = onPrimaryClicked,
                onCloseClicked = onCloseClicked,
            )
        },
        footer = {
            OnboardingBottomBar(onContinueClicked = onContinueClicked)
        },
    )
}

/**
 * Lays out one icon-and-text entry across the full width, with the icon centered vertically
 * against the text column.
 */
@Composable
fun InfoRow(
    iconResId: Int,
    title: String,
    body: String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = Modifier.fillMaxWidth(1.0f),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 16dp vertical padding on the icon makes the row at least the icon's height plus
        // 32dp, since the text column adds none.
        StatementDivider.Icon(
            iconResId = iconResId,
            modifier = Modifier.padding(vertical = 16.dp),
        )
        Column(
            modifier = Modifier.padding(start = 8.dp),
            verticalArrangement = Arrangement.Center,
        ) {
            TextComponents.TitleText(title)
            Spacer(modifier = Modifier.height(4.dp))
            TextComponents.IconText(
                text = body,
                color = currentOcean(),
            )
        }
    }
}

/** The dialog's top bar: back at the start when [onBackClicked] is set, close at the end. */
@Composable
fun OnboardingTopBar(
    onBackClicked: (() -> Unit)?,
    onCloseClicked: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (onBackClicked != null) {
            IconButton(onClick = onBackClicked) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.signup_back))
            }
        }
        // The weighted spacer takes all leftover width, so the close button stays at the end
        // whether or not the back button is shown.
        Spacer(modifier = Modifier.weight(1f))
        IconButton(onClick = onCloseClicked) {
            Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.signup_close))
        }
    }
}

/** The dialog's bottom bar: one full-width Continue button. */
@Composable
fun OnboardingBottomBar(onContinueClicked: () -> Unit) {
    // fillMaxWidth comes before padding, so the button spans the full width minus 16dp on each
    // side.
    Button(
        onClick = onContinueClicked,
        modifier = Modifier.fillMaxWidth().padding(16.dp),
    ) {
        Text(stringResource(R.string.account_already_active_continue))
    }
}
