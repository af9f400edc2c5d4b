/*
 * Hosts the savings intro screen in a fragment that takes no input and reports results as
 * SavingsIntroOutput values through sendOutput.
 */
package com.alleria.wallet.savings.impl.intro

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import com.alleria.navigation.api.state.NoInput
import ui.EmailEntryScreen

/**
 * Fragment hosting the savings intro screen.
 */
class SavingsIntroFragment : Hilt_SavingsIntroFragment<NoInput, SavingsIntroOutput>(SAVINGS_INTRO_KEY) {

    companion object {
        const val SAVINGS_INTRO_KEY: String = "savings_intro_key"
    }

    @Composable
    override fun ScreenContent() {
        // The screen is handed sendOutput itself, so the outputs it emits are sent unchanged.
        EmailEntryScreen(::sendOutput)
    }

    /**
     * System back sends the same output as a close click.
     */
    override fun onSystemBackClick() {
        sendOutput(SavingsIntroOutput.CloseClicked)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // It runs after the superclass setup and logs one pageview each time the view is created.
        eventTracker.trackEvent("savings:onboarding|education:pageview")
    }
}
