/*
 * Shows the paycard requirements screen and turns its close, continue and back actions into
 * PaycardRequirementsOutput values sent through sendOutput. The fragment is tied to
 * PAYCARD_REQUIREMENTS_KEY, which it hands to its generated Hilt base class. The companion's
 * static helpers send the same three outputs for callers that hold only a fragment reference.
 */
package com.alleria.wallet.onboarding.impl.signup.paycardrequirements

import androidx.compose.runtime.Composable
import com.alleria.navigation.api.base.BaseFragment
import com.alleria.onboarding.base.api.signup.paycardrequirements.PaycardRequirementsInput
import com.alleria.onboarding.base.api.signup.paycardrequirements.PaycardRequirementsOutput.BackClicked
import com.alleria.onboarding.base.api.signup.paycardrequirements.PaycardRequirementsOutput.CloseClicked
import com.alleria.onboarding.base.api.signup.paycardrequirements.PaycardRequirementsOutput.ContinueClicked
import dagger.hilt.android.AndroidEntryPoint
import com.alleria.onboarding.base.api.signup.paycardrequirements.PaycardRequirementsOutput as ActionEvent
import paycard.PaycardRequirements
import util.takeIfTrue

@AndroidEntryPoint
internal class PaycardRequirementsFragment :
    Hilt_PaycardRequirementsFragment<PaycardRequirementsInput, ActionEvent>(PAYCARD_REQUIREMENTS_KEY) {

    companion object {
        /**
         * Passed to the base class constructor as the key this screen's outputs are tied to.
         */
        internal const val PAYCARD_REQUIREMENTS_KEY = "paycard_requirements_key"

        /** The close click as the shared lambda class hands it on (paycard.PaycardRequirementsAction kind 0). */
        @JvmStatic
        fun onCloseClicked(fragment: PaycardRequirementsFragment): Any = fragment.sendOutput(CloseClicked)

        /** The continue click (PaycardRequirementsAction kind 1). */
        @JvmStatic
        fun onContinueClicked(fragment: PaycardRequirementsFragment): Any = fragment.sendOutput(ContinueClicked)

        /** The back click (PaycardRequirementsAction other kinds). */
        @JvmStatic
        fun onBackClicked(fragment: PaycardRequirementsFragment): Any = fragment.sendOutput(BackClicked)
    }

    @Composable
    override fun ScreenContent() {
        // The close handler goes through takeIfTrue together with input.showClose, while the
        // continue and back handlers are passed unconditionally.
        PaycardRequirements(
            onClose = takeIfTrue(input.showClose, { sendOutput(CloseClicked) }),
            onContinue = { sendOutput(ContinueClicked) },
            onBack = { sendOutput(BackClicked) },
        )
    }

    /**
     * Hardware back sends the same BackClicked output as the on-screen back action, so a receiver
     * cannot tell the two apart.
     */
    override fun onSystemBackClick() {
        sendOutput(BackClicked)
    }
}
