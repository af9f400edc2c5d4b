/*
 * Shows the replacement-card sheet using the shipping estimate from its input, and reports each
 * user choice back through sendOutput as a ReplacementCardOutput value.
 */
package com.alleria.wallet.card.impl.reissue.replacementcard

import androidx.compose.runtime.Composable
import dagger.hilt.android.AndroidEntryPoint
import app.wallet.replacement.ReplacementCardSheet

@AndroidEntryPoint
class ReplacementCardFragment : Hilt_ReplacementCardFragment<ReplacementCardInput, ReplacementCardOutput>(
    REPLACEMENT_CARD_KEY
) {
    companion object {
        /**
         * Passed to the superclass constructor as this screen's key.
         */
        const val REPLACEMENT_CARD_KEY = "replacement_card_key"
    }

    /**
     * System back reports the same CloseClicked output as the sheet's close button.
     */
    override fun onSystemBackClick() {
        sendOutput(ReplacementCardOutput.CloseClicked)
    }

    @Composable
    override fun ScreenContent() {
        ReplacementCardSheet(
            shippingEstimate = input.shippingEstimate,
            onCloseClicked = { sendOutput(ReplacementCardOutput.CloseClicked) },
            onActivateCardClicked = { sendOutput(ReplacementCardOutput.ContinueWithCardActivation) },
            onContinueClicked = { sendOutput(ReplacementCardOutput.ContinueWithCardOrder) },
        )
    }
}
