/*
 * Shows the continue screen that comes before verification and reports the user's choice as
 * KycPrecursorOutput. A page view is tracked once the view is created. Continue tracks a tap event
 * and then sends ContinueClicked. System back sends CloseClicked only when the input's showClose
 * is true.
 */
package com.alleria.wallet.onboarding.impl.signup.kyc

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import com.alleria.navigation.api.base.BaseFragment
import com.alleria.wallet.onboarding.api.signup.kyc.KycPrecursorInput
import com.alleria.wallet.onboarding.api.signup.kyc.KycPrecursorOutput
import dagger.hilt.android.AndroidEntryPoint
import app.ui.content.ContinueButton
import extensions.optionalAction

@AndroidEntryPoint
internal class KycPrecursorFragment :
    Hilt_KycPrecursorFragment<KycPrecursorInput, KycPrecursorOutput>(KYC_PRECURSOR_KEY) {

    @Composable
    override fun ScreenContent() {
        val input: KycPrecursorInput = this.input

        ContinueButton(
            onBack = input.showClose.optionalAction { sendOutput(KycPrecursorOutput.CloseClicked) },
            onContinueClicked = { onContinueClicked(this) }
        )
    }

    override fun onSystemBackClick() {
        // Without showClose, a back press sends nothing here.
        if (input.showClose) {
            sendOutput(KycPrecursorOutput.CloseClicked)
        }
    }

    companion object {
        const val KYC_PRECURSOR_KEY = "kyc_precursor_key"

        /** The close button's action (app.ui.content.KycPrecursorInvoker kind 0). */
        @JvmStatic
        fun onCloseClicked(fragment: KycPrecursorFragment): Any {
            fragment.sendOutput(KycPrecursorOutput.CloseClicked)
            return Unit
        }

        /** The continue button's action (ScreenContent's, and KycPrecursorInvoker's other kinds). */
        @JvmStatic
        fun onContinueClicked(fragment: KycPrecursorFragment): Any {
            // Tracking runs before sendOutput, so the tap event is logged before the output is
            // handled.
            fragment.eventTracker.trackEvent("onboardingV2:kyc|prePersona:continue.tap")
            fragment.sendOutput(KycPrecursorOutput.ContinueClicked)
            return Unit
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs after the base onViewCreated, once each time the view is created.
        eventTracker.trackEvent("onboardingV2:kyc|prePersona:pageview")
    }
}
