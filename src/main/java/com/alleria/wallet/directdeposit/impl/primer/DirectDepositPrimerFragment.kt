/*
 * Shows the direct deposit primer as a confirmation dialog and turns each button press, plus the
 * system back press, into a DirectDepositPrimerOutput passed to the base fragment's sendOutput,
 * with the screen input read from input.
 */
package com.alleria.wallet.directdeposit.impl.primer

import androidx.compose.runtime.Composable
import dagger.hilt.android.AndroidEntryPoint
import depositprimer.ConfirmationDialog
import util.takeIfTrue

@AndroidEntryPoint
class DirectDepositPrimerFragment()
    : Hilt_DirectDepositPrimerFragment<DirectDepositPrimerInput, DirectDepositPrimerOutput>(DIRECT_DEPOSIT_PRIMER_KEY) {

    @Composable
    override fun ScreenContent() {
        ConfirmationDialog(
            onContinueClicked = { sendOutput(DirectDepositPrimerOutput.ContinueClicked) },
            onCloseClicked = { sendOutput(DirectDepositPrimerOutput.CloseClicked) },
            // The back action is only offered when the input asks for it
            onBackClicked = input.showBack.takeIfTrue(
                { sendOutput(DirectDepositPrimerOutput.BackClicked) },
            ),
        )
    }

    /**
     * Sends BackClicked without checking input.showBack, so a back output can arrive even when the
     * dialog offers no back button.
     */
    override fun onSystemBackClick() {
        sendOutput(DirectDepositPrimerOutput.BackClicked)
    }

    companion object {
        /**
         * Passed to the base fragment constructor as this screen's key.
         */
        const val DIRECT_DEPOSIT_PRIMER_KEY = "direct_deposit_primer_key"
    }
}
