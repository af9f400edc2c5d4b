/*
 * Shows a yes/no prompt asking whether the user already has their card and reports the answer to
 * the host as a SignUpInstantCardPromptOutput. ScreenContent builds a GenericScreen and fills its
 * banner through configureScreen. The on-screen back arrow and the system back button both go
 * through navigateBack, so they log the same event and emit BackClicked. Each exit logs a tracking
 * event before sending its output, and onViewCreated logs the page view once the base class has
 * set up the view.
 */
package com.alleria.onboarding.signup.impl.cardprompt

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.banner.BannerState
import com.alleria.navigation.api.state.NoInput
import dagger.hilt.android.AndroidEntryPoint
import ui.GenericScreen

@AndroidEntryPoint
internal class SignUpInstantCardPromptFragment :
    Hilt_SignUpInstantCardPromptFragment<NoInput, SignUpInstantCardPromptOutput>(SIGN_UP_INSTANT_CARD_PROMPT_KEY) {
    companion object {
        const val SIGN_UP_INSTANT_CARD_PROMPT_KEY = "sign_up_instant_card_prompt_key"

        /** The [GenericScreen] configuration of [ScreenContent] (app.navigation.NavigationLambda kind 8). */
        fun buildScreenContent(style: TextStyle, fragment: SignUpInstantCardPromptFragment, state: BannerState) =
            with(fragment) { state.configureScreen() }
    }

    @Composable
    override fun ScreenContent() {
        // The inner string is passed as the format argument of the outer one, and the result is
        // the title.
        val title = getString(2131887795, getString(2131886242))
        GenericScreen(title, null) { configureScreen() }
    }

    private fun BannerState.configureScreen() {
        run {
            // The top bar's back arrow; the image above the title.
            setLabelAndActions(primaryAction = { navigateBack() })
            badgeCount = 2131231209
            // The main button says yes, the secondary one no.
            setMessage(getString(2131888045)) {
                // A yes tap sends Continue(true) and a no tap sends Continue(false), so the host
                // reads the answer from hasCard.
                eventTracker.trackEvent("onboardingV2:employer|branchCardInPossession:yes.tap")
                sendOutput(SignUpInstantCardPromptOutput.Continue(true))
            }
            setBody(getString(2131887369)) {
                eventTracker.trackEvent("onboardingV2:employer|branchCardInPossession:nope.tap")
                sendOutput(SignUpInstantCardPromptOutput.Continue(false))
            }
        }
    }

    /**
     * System back behaves exactly like the top-bar arrow, so both paths log the back event.
     */
    override fun onSystemBackClick() = navigateBack()

    private fun navigateBack() {
        eventTracker.trackEvent("onboardingV2:employer|branchCardInPossession:back.tap")
        sendOutput(SignUpInstantCardPromptOutput.BackClicked)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, so the page view is logged again whenever the view is
        // recreated.
        eventTracker.trackEvent("onboardingV2:employer|branchCardInPossession:pageview")
    }
}
