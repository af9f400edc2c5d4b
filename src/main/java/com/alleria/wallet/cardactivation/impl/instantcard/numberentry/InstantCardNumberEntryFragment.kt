/*
 * Hosts the card number entry screen and turns its back, close and continue callbacks, plus the
 * system back press, into InstantCardNumberEntryOutput values passed to sendOutput. The screen
 * takes no input.
 */
package com.alleria.wallet.cardactivation.impl.instantcard.numberentry

import androidx.compose.runtime.Composable
import cardentry.CardNumberEntryScreen
import com.alleria.navigation.api.state.NoInput

class InstantCardNumberEntryFragment : Hilt_InstantCardNumberEntryFragment<NoInput, InstantCardNumberEntryOutput>(INSTANT_CARD_NUMBER_ENTRY_KEY) {

    companion object {
        const val INSTANT_CARD_NUMBER_ENTRY_KEY: String = "instant_card_number_entry_key"
    }

    @Composable
    override fun ScreenContent() {
        CardNumberEntryScreen(
            handleBackClicked = { sendOutput(InstantCardNumberEntryOutput.BackClicked) },
            handleCloseClicked = { sendOutput(InstantCardNumberEntryOutput.CloseClicked) },
            handleContinue = { sendOutput(InstantCardNumberEntryOutput.Continue(it)) },
        )
    }

    /**
     * System back sends the same BackClicked output as the on-screen back button, so whatever
     * handles the output treats both presses the same way.
     */
    override fun onSystemBackClick() {
        sendOutput(InstantCardNumberEntryOutput.BackClicked)
    }

}
