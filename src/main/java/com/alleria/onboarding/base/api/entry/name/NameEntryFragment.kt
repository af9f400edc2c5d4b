/*
 * Shows the name entry screen in Compose and turns its events into NameEntryOutput values through
 * sendOutput. The on-screen back button and the system back key both send BackClicked, and
 * continue sends both typed names unchanged.
 */
package com.alleria.onboarding.base.api.entry.name

import androidx.compose.runtime.Composable

import com.alleria.navigation.api.state.NoInput

class NameEntryFragment : Hilt_NameEntryFragment<NoInput, NameEntryOutput>(NAME_ENTRY_KEY) {
    companion object {
        const val NAME_ENTRY_KEY = "name_entry_key"

        /** The continue callback as the shared lambda runs it (app.coroutine.ScreenContent kind 21). */
        @JvmStatic
        fun onContinueClicked(fragment: NameEntryFragment, firstName: String, lastName: String) =
            fragment.sendOutput(NameEntryOutput.ContinueClicked(firstName, lastName))
    }

    @Composable
    override fun ScreenContent() {
        NameEntryContent(
            onBackClick = { sendOutput(NameEntryOutput.BackClicked) },
            onContinueClick = { firstName, lastName ->
                sendOutput(NameEntryOutput.ContinueClicked(firstName, lastName))
            }
        )
    }

    /**
     * System back is reported the same way as the on-screen back button, so the caller sees one
     * BackClicked for both.
     */
    override fun onSystemBackClick() {
        sendOutput(NameEntryOutput.BackClicked)
    }
}
