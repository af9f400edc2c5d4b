/*
 * Renders a verification-status screen entirely from the input's view state and reports taps as
 * KycStatusOutput values that carry that same state. Title, subtitle and the optional body text
 * come from the view state's getters, which take the context. The caption, hint, message and close
 * pieces are each added only when their fields allow it. The companion functions build the same
 * three outputs from a LabelledOption, which must be a KycStatusViewState or the cast throws
 * ClassCastException.
 */
package com.alleria.wallet.onboarding.impl.signup.kyc

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.alleria.navigation.api.base.BaseFragment
import com.alleria.wallet.onboarding.api.signup.kyc.KycStatusInput
import com.alleria.wallet.onboarding.api.signup.kyc.KycStatusOutput
import dagger.hilt.android.AndroidEntryPoint
import ui.GenericScreen
import ui.toWindowInsets
import app.ui.option.LabelledOption
import com.alleria.wallet.onboarding.api.signup.kyc.KycStatusViewState

@AndroidEntryPoint
internal class KycStatusFragment :
    Hilt_KycStatusFragment<KycStatusInput, KycStatusOutput>(
        KYC_STATUS_KEY
    ) {

    @Composable
    override fun ScreenContent() {
        val context = LocalContext.current
        val input: KycStatusInput = this.input
        val viewState = input.viewState
        val windowInsets = input.windowInsetType.toWindowInsets()

        val title = viewState.title(context)
        val subtitle = viewState.subtitle(context)

        GenericScreen(title, subtitle) {
            badgeCount = viewState.badgeCount
            setWindowInsets(windowInsets)

            // Body text is optional. When present, it always shows highlighted.
            viewState.bodyText(context)?.let { text ->
                setText(text, highlighted = true)
            }

            // Caption and hint go together: both resource ids must be non-null. A caption without
            // a hint, or a hint without a caption, shows neither and leaves hintAction unset.
            viewState.captionRes?.let { captionResId ->
                viewState.hintRes?.let { hintResId ->
                    caption = context.getString(captionResId)
                    hint = context.getString(hintResId)
                    hintAction = { sendOutput(KycStatusOutput.TertiaryClicked(viewState)) }
                }
            }

            // When showMessage is false, messageRes is never read and no continue action exists.
            if (viewState.showMessage) {
                setMessage(
                    context.getString(viewState.messageRes),
                    onClick = { sendOutput(KycStatusOutput.ContinueClicked(viewState)) }
                )
            }

            // The close action is the only one passed to setLabelAndActions; without showClose,
            // none is set.
            if (viewState.showClose) {
                setLabelAndActions(
                    secondaryAction = { sendOutput(KycStatusOutput.CloseClicked(viewState)) }
                )
            }
        }
    }

    override fun onSystemBackClick() {
        val viewState = input.viewState

        // Back mirrors the close button: it sends CloseClicked only when showClose is true, and
        // otherwise does nothing here.
        if (viewState.showClose) {
            sendOutput(KycStatusOutput.CloseClicked(viewState))
        }
    }

    companion object {
        const val KYC_STATUS_KEY = "kyc_status_key"

        /** The hint link's action (app.ui.content.KycStatusInvoker kind 0). */
        @JvmStatic
        fun onTertiaryClicked(fragment: KycStatusFragment, state: LabelledOption): Any =
            fragment.sendOutput(KycStatusOutput.TertiaryClicked(state as KycStatusViewState))

        /** The main button's action (KycStatusInvoker kind 1). */
        @JvmStatic
        fun onContinueClicked(fragment: KycStatusFragment, state: LabelledOption): Any =
            fragment.sendOutput(KycStatusOutput.ContinueClicked(state as KycStatusViewState))

        /** The close action (KycStatusInvoker's other kinds). */
        @JvmStatic
        fun onCloseClicked(fragment: KycStatusFragment, state: LabelledOption): Any =
            fragment.sendOutput(KycStatusOutput.CloseClicked(state as KycStatusViewState))
    }
}
