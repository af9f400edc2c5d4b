/*
 * Shows the account-details sheet for the card-upgrade landing screen, which takes no input, and
 * reports its two actions through sendOutput as UpgradeCardLandingOutput values.
 */
package com.alleria.wallet.card.impl.reissue.upgradecard

import androidx.compose.runtime.Composable
import com.alleria.navigation.api.state.NoInput
import com.alleria.wallet.card.api.reissue.UpgradeCardLandingOutput
import dagger.hilt.android.AndroidEntryPoint
import app.wallet.upgrade.AccountDetailsSheet

@AndroidEntryPoint
class UpgradeCardLandingFragment :
    Hilt_UpgradeCardLandingFragment<NoInput, UpgradeCardLandingOutput>(CARD_ORDER_LIST_LANDING_KEY) {
    companion object {
        const val CARD_ORDER_LIST_LANDING_KEY = "card_order_list_landing_key"
    }

    /**
     * Opts this screen into handling system back, which onSystemBackClick answers with
     * CloseClicked.
     */
    override val handlesSystemBackClick: Boolean = true

    override fun onSystemBackClick() {
        sendOutput(UpgradeCardLandingOutput.CloseClicked)
    }

    @Composable
    override fun ScreenContent() {
        // The main button sends ButtonClicked; the close button sends CloseClicked, matching
        // system back.
        AccountDetailsSheet(
            onButtonClicked = {
                sendOutput(UpgradeCardLandingOutput.ButtonClicked)
            },
            onCloseClicked = {
                sendOutput(UpgradeCardLandingOutput.CloseClicked)
            },
        )
    }
}
