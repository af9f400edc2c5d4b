/*
 * Hosts the screen that offers to add the card to Google Pay now or later, and turns each choice
 * into a GooglePayPromptOutput passed to sendOutput. Each tap is logged to eventTracker before its
 * output is sent. The companion handlers take the fragment as an argument and return whatever
 * sendOutput returns.
 */
package com.alleria.wallet.googlepay.impl.prompt

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import com.alleria.navigation.api.state.NoInput
import com.alleria.wallet.googlepay.impl.prompt.GooglePayPromptOutput.AddCardToGooglePayClicked
import com.alleria.wallet.googlepay.impl.prompt.GooglePayPromptOutput.AddToGooglePayLaterClicked
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class GooglePayPromptFragment :
    Hilt_GooglePayPromptFragment<NoInput, GooglePayPromptOutput>(GOOGLE_PAY_PROMPT_KEY) {

    /**
     * Back sends the same output as the add-later tap but logs no completeLater event, so back
     * presses are not counted as taps.
     */
    public override fun onSystemBackClick() {
        sendOutput(AddToGooglePayLaterClicked)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after super on every view creation, so each re-created view logs another pageview.
        eventTracker.trackEvent("onboardingV2:cardTypeVirtual|virtualCardAdd:pageview")
    }

    @Composable
    override fun ScreenContent() {
        // Each lambda passes this fragment to the matching companion handler.
        GooglePayPromptScreen(
            onAddLaterClicked = { onAddLaterClicked(this) },
            onAddToWalletClicked = { onAddToWalletClicked(this) },
        )
    }

    companion object {
        const val GOOGLE_PAY_PROMPT_KEY = "google_pay_prompt_key"

        /** The screen's add-later tap (ScreenContent's, and PromptValueSupplier 0). */
        @JvmStatic
        fun onAddLaterClicked(fragment: GooglePayPromptFragment): Any {
            fragment.eventTracker.trackEvent("onboardingV2:cardTypeVirtual|virtualCardAdd:completeLater.tap")
            return fragment.sendOutput(AddToGooglePayLaterClicked)
        }

        /** The screen's add-to-wallet tap (ScreenContent's, and PromptValueSupplier 1). */
        @JvmStatic
        fun onAddToWalletClicked(fragment: GooglePayPromptFragment): Any {
            fragment.eventTracker.trackEvent("onboardingV2:cardTypeVirtual|virtualCardAdd:addToDeviceWallet")
            return fragment.sendOutput(AddCardToGooglePayClicked)
        }
    }
}
