/*
 * Renders the account-closed title, message and one action button. The UberProCard brand gets a
 * body template with an extra identification argument and checks whether the driver package is
 * installed; if it is, a bordered ConfirmButton is shown, otherwise a PrimaryButton labelled done.
 * Both buttons report the same flag, which is false for every other brand.
 */
package com.alleria.wallet.core.impl.accountclosed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.ui.buttons.PrimaryButton
import app.theme.AppColors
import app.config.AppConfiguration
import app.config.AppFlavor
import designsystem.ContentColumn
import app.ui.layout.TintedSurface
import app.ui.interaction.ThrottledClickSlide.Companion.onThrottledClick as appClickable
import androidx.compose.ui.res.stringResource as getStringRes
import app.ui2.getStringWithArgs
import app.ui2.ContextUtils
import com.alleria.wallet.core.impl.R

@Composable
internal fun AccountClosedContent(
    appConfiguration: AppConfiguration,
    dateClosed: String,
    buttonPressed: (isUberInstalled: Boolean) -> Unit,
) {
    TintedSurface {
        val showDriverButton = appConfiguration.brand == AppFlavor.UberProCard
        // This string resource value is used as the package name for the install check.
        val uberDriverPackage = getStringRes(R.string.uber_driver_deeplink)
        // && short-circuits, so other brands never query installed packages and the flag stays
        // false.
        val isUberInstalled = showDriverButton &&
            with(ContextUtils) { LocalContext.current.isPackageInstalled(uberDriverPackage) }
        val title = getStringRes(R.string.account_closed_header)
        // The driver template takes the date plus the identification string; the other template
        // takes only the date.
        val message = if (showDriverButton) {
            getStringWithArgs(
                R.string.account_closed_body,
                dateClosed,
                getStringRes(R.string.property_identification),
            )
        } else {
            getStringWithArgs(R.string.account_closed_body_no_driver, dateClosed)
        }

        Column(Modifier.fillMaxSize()) {
            // weight(1f) gives the text block all height left over by the button, centring title
            // and message above it.
            ContentColumn(
                Modifier.weight(1f).padding(16.dp),
                Alignment.CenterHorizontally,
                Arrangement.Center,
            ) {
                Text(title)
                Text(message)
            }
            // Button choice follows installation, not brand: an UberProCard user without the
            // driver app still gets PrimaryButton and reports false.
            if (isUberInstalled) {
                ConfirmButton {
                    buttonPressed(isUberInstalled)
                }
            } else {
                PrimaryButton(
                    getStringRes(R.string.done),
                    { buttonPressed(isUberInstalled) },
                    Modifier.padding(16.dp),
                )
            }
        }
    }
}

@Composable
internal fun ConfirmButton(buttonPressed: () -> Unit) {
    // A 1dp outline and zero elevation give it a flat card look; it fills the width at a fixed
    // 94dp height.
    Button(
        onClick = buttonPressed,
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .height(94.dp)
            .appClickable { buttonPressed() },
        shape = RoundedCornerShape(16.dp),
        colors = ButtonDefaults.buttonColors(containerColor = AppColors.cardBackground),
        elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp),
        border = BorderStroke(1.dp, AppColors.outline),
    ) {
        Text(getStringRes(R.string.uber_pro_card_account_closed_confirm_button))
    }
}
