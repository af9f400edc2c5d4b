/*
 * Hosts the card-added confirmation screen, logging a pageview when the view is created. Its only
 * way out is the continue tap, which logs an event and then sends ContinueClicked.
 */
package com.alleria.wallet.googlepay.impl.success

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import com.alleria.navigation.api.state.NoInput
import com.alleria.wallet.googlepay.impl.success.GooglePaySuccessOutput.ContinueClicked
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class GooglePaySuccessFragment :
    Hilt_GooglePaySuccessFragment<NoInput, GooglePaySuccessOutput>(GOOGLE_PAY_SUCCESS_KEY) {

    /**
     * Left empty so that back does nothing and the user must press continue.
     */
    public override fun onSystemBackClick() {
        // prevent back press
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        eventTracker.trackEvent("onboardingV2:cardTypeVirtual|virtualCardAdded:pageview")
    }

    @Composable
    override fun ScreenContent() {
        // The continue tap is logged first, then ContinueClicked is sent.
        GooglePaySuccessScreen(continuePressed = {
            eventTracker.trackEvent("onboardingV2:cardTypeVirtual|virtualCardAdded:continue.tap")
            sendOutput(ContinueClicked)
        })
    }

    companion object {
        const val GOOGLE_PAY_SUCCESS_KEY = "google_pay_success_key"
    }
}
