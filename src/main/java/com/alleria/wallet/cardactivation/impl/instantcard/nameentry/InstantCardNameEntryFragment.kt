/*
 * Name-entry screen of the instant card flow. It renders the app intro composable and turns its
 * callbacks into InstantCardNameEntryOutput values. These are sent under
 * INSTANT_CARD_NAME_ENTRY_KEY, which the coordinator listens on. System back and the screen's back
 * callback both send BackClicked, so the coordinator handles either the same way.
 */
package com.alleria.wallet.cardactivation.impl.instantcard.nameentry

import androidx.compose.runtime.Composable
import com.alleria.navigation.api.state.NoInput
import dagger.hilt.android.AndroidEntryPoint
import app.ui3.renderAppIntro

@AndroidEntryPoint
internal class InstantCardNameEntryFragment :
    Hilt_InstantCardNameEntryFragment<NoInput, InstantCardNameEntryOutput>(
        InstantCardNameEntryFragment.INSTANT_CARD_NAME_ENTRY_KEY
    ) {

    override fun onSystemBackClick() {
        sendOutput(InstantCardNameEntryOutput.BackClicked)
    }

    @Composable
    override fun ScreenContent() {
        renderAppIntro(
            continueClicked = {
                sendOutput(InstantCardNameEntryOutput.Continue(it))
            },
            back = {
                sendOutput(InstantCardNameEntryOutput.BackClicked)
            },
            closeClicked = {
                sendOutput(InstantCardNameEntryOutput.CloseClicked)
            },
        )
    }

    companion object {

        /**
         * The coordinator registers its listener with this same constant, so changing it keeps
         * both sides in step.
         */
        const val INSTANT_CARD_NAME_ENTRY_KEY: String = "instant_card_name_entry_key"
    }
}
