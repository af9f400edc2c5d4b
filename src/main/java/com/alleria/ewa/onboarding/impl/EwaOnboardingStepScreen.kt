/*
 * Lays out a single onboarding step inside AppScaffold and keeps no state of its own. The app
 * bar's close and help icons and the primary button only forward to the caller's lambdas, and the
 * caller also decides whether the button is enabled. The column is padded 16 dp on each side, and
 * the scaffold applies only the status bar insets.
 */
package com.alleria.ewa.onboarding.impl

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.buttons.PrimaryButton
import app.ui.buttons.SecondaryIconButton
import app.ui3.BodyText
import app.ui3.TitleText
import com.alleria.designsystem.api.compose.layout.AppBar
import com.alleria.ewa.core.impl.R
import scaffold.AppScaffold

/**
 * One EWA onboarding step (order a card, add direct deposit), laid out like the qualifications
 * screen: the top bar with back (its close button) and help, an optional picture, the title, the
 * message and the step's button.
 */
@Composable
internal fun EwaOnboardingStepScreen(
    @DrawableRes imageRes: Int?,
    title: String,
    message: String,
    @StringRes buttonRes: Int,
    buttonEnabled: Boolean,
    onButtonClicked: () -> Unit,
    onBackClicked: () -> Unit,
    onHelpClicked: () -> Unit,
) {
    AppScaffold(
        content = {
            Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                // Null and 0 both mean no image, so 0 never reaches painterResource. Without an
                // image the 56 dp top spacer is skipped as well, and the title starts at the top
                // of the column.
                if (imageRes != null && imageRes != 0) {
                    Spacer(modifier = Modifier.height(56.dp))
                    Image(
                        painter = painterResource(imageRes),
                        contentDescription = null,
                        modifier = Modifier.padding(24.dp).align(Alignment.CenterHorizontally),
                    )
                }
                TitleText(title)
                // Gaps are fixed: 16 dp between title and message, and 24 dp before the button.
                Spacer(modifier = Modifier.height(16.dp))
                BodyText(message)
                Spacer(modifier = Modifier.height(24.dp))
                // The label is resolved from a string resource id here, so callers pass an id
                // rather than text. Clicks do nothing while buttonEnabled is false.
                PrimaryButton(
                    text = stringResource(buttonRes),
                    onClick = onButtonClicked,
                    enabled = buttonEnabled,
                )
            }
        },
        topBar = {
            AppBar(
                onCloseClicked = onBackClicked,
                closeContentDescriptionRes = R.string.cd_close,
                endElement = {
                    SecondaryIconButton(iconRes = R.drawable.ic_account_help, onClick = onHelpClicked)
                },
            )
        },
        contentWindowInsets = WindowInsets.statusBars,
    )
}
