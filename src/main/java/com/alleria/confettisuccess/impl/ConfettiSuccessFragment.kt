/*
 * Hosts the confetti success screen: it builds the view state from the fragment's input and sends
 * ContinueClicked with the input's flowId when the button or system back is pressed.
 */
package com.alleria.confettisuccess.impl

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.alleria.confettisuccess.api.ConfettiSuccessInput
import com.alleria.confettisuccess.api.ConfettiSuccessOutput

class ConfettiSuccessFragment : Hilt_ConfettiSuccessFragment<ConfettiSuccessInput, ConfettiSuccessOutput.ContinueClicked>(
    CONFETTI_SUCCESS_KEY
) {
    companion object {
        const val CONFETTI_SUCCESS_KEY = "confetti_success_key"
    }

    @Composable
    override fun ScreenContent() {
        // remember has no keys, so the input texts are resolved against the context once and the
        // result is reused across recompositions.
        val viewState = remember {
            val input = input
            val context = requireContext()
            ConfettiSuccessViewState(
                imageRes = input.imageRes,
                title = input.title.resolve(context),
                message = input.message.resolve(context),
                message2 = input.message2?.resolve(context),
                buttonText = input.buttonText.resolve(context)
            )
        }

        ConfettiSuccessScreen(
            viewState = viewState,
            onContinue = { sendOutput(ConfettiSuccessOutput.ContinueClicked(input.flowId)) }
        )
    }

    /**
     * System back does the same as the continue button and sends the identical output.
     */
    override fun onSystemBackClick() {
        sendOutput(ConfettiSuccessOutput.ContinueClicked(input.flowId))
    }
}
