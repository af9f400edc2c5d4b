/*
 * Hosts the card order selection screen and turns its continue and close callbacks, plus the
 * system back press, into CardOrderSelectionOutput values passed to sendOutput. The screen takes
 * no input.
 */
package com.alleria.wallet.cardactivation.impl.selection

import androidx.compose.runtime.Composable
import orderselection.CardOrderSelectionScreen
import com.alleria.navigation.api.state.NoInput
import app.support.ui.SupportUiEvent

class CardOrderSelectionFragment : Hilt_CardOrderSelectionFragment<NoInput, SupportUiEvent>(CARD_ORDER_SELECTION_KEY) {

    companion object {
        const val CARD_ORDER_SELECTION_KEY = "card_order_selection_key"
    }

    @Composable
    override fun ScreenContent() {
        CardOrderSelectionScreen(
            handleContinue = { sendOutput(CardOrderSelectionOutput.Continue(it)) },
            handleCloseClicked = { sendOutput(CardOrderSelectionOutput.CloseClicked) },
        )
    }

    /**
     * This screen has no back callback, so system back sends CloseClicked.
     */
    override fun onSystemBackClick() {
        sendOutput(CardOrderSelectionOutput.CloseClicked)
    }

}
