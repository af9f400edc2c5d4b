/*
 * Shows the first wallet requirements screen, with its title taken from the given
 * WalletRequirementsInitialInput, and sends ContinueFromInitialScreen when its button is pressed.
 * The output goes out under WALLET_REQUIREMENTS_INITIAL_KEY, the key the coordinator activity
 * listens on.
 */
package com.alleria.wallet.onboarding.impl.signup.walletrequirements

import androidx.compose.runtime.Composable
import com.alleria.navigation.api.base.BaseFragment
import com.alleria.wallet.onboarding.impl.signup.walletrequirements.WalletRequirementsInitialOutput.ContinueFromInitialScreen
import dagger.hilt.android.AndroidEntryPoint
import ui.GenericScreen
import androidx.compose.ui.res.stringResource as stringRes

@AndroidEntryPoint
internal class WalletRequirementsInitialFragment :
    Hilt_WalletRequirementsInitialFragment<WalletRequirementsInitialInput, WalletRequirementsInitialOutput>(
        WALLET_REQUIREMENTS_INITIAL_KEY
    ) {

    companion object {
        internal const val WALLET_REQUIREMENTS_INITIAL_KEY = "wallet_requirements_initial_key"
    }

    @Composable
    override fun ScreenContent() {
        val inputValues = input
        // With passInAppName set, the input resource is formatted with a second string as its
        // argument; otherwise the resource is read as it stands.
        val title = if (inputValues.passInAppName) {
            getString(inputValues.resourceId, getString(2131886255))
        } else {
            getString(inputValues.resourceId)
        }
        val buttonText = stringRes(2131886592)
        GenericScreen(stringRes(2131886958), stringRes(2131886956)) {
            badgeCount = 2131230961
            setText(title, false)
            setMessage(buttonText, onClick = { sendOutput(ContinueFromInitialScreen) })
        }
    }

    /**
     * Left empty, so system back on this screen sends no output.
     */
    override fun onSystemBackClick() {
    }
}
