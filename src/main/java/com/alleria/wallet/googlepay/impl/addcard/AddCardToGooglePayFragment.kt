package com.alleria.wallet.googlepay.impl.addcard

import android.content.Intent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import app.coordinator.ViewEffect
import app.navigation.fragments.ViewEffectHandler
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.google.android.gms.tapandpay.TapAndPay
import com.google.android.gms.tapandpay.TapAndPayClient
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Adds the wallet card to Google Pay: shows a loader while AddCardToGooglePayViewModel loads the
 * account and the device's wallet ids, then hands the push-tokenize (or resume, or create-wallet)
 * request to Google Pay. Google Pay's result comes back through the host activity's
 * onActivityResult, which forwards it here.
 */
@AndroidEntryPoint
class AddCardToGooglePayFragment :
    Hilt_AddCardToGooglePayFragment<AddCardToGooglePayInput, AddCardToGooglePayOutput>(ADD_CARD_TO_GOOGLE_PAY_KEY),
    ViewEffectHandler {

    @Inject
    lateinit var tapAndPayClient: TapAndPayClient

    override val viewModel: AddCardToGooglePayViewModel by viewModels()

    @Composable
    override fun ScreenContent() {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }

    /** Back leaves Google Pay setup without adding the card. */
    override fun onSystemBackClick() {
        sendOutput(AddCardToGooglePayOutput.Canceled)
    }

    override fun handleEffect(viewEffect: ViewEffect) {
        when (viewEffect) {
            is TapAndPayCreateWallet ->
                viewEffect.tapAndPayClient.createWallet(requireActivity(), REQUEST_CODE_GOOGLE_PAY)
            is PushTokenizeForwardedToGPay ->
                tapAndPayClient.pushTokenize(requireActivity(), viewEffect.request, REQUEST_CODE_GOOGLE_PAY)
            is ResumeTokenizationForYellowPath ->
                tapAndPayClient.tokenize(
                    requireActivity(),
                    viewEffect.tokenReferenceId,
                    TapAndPay.TOKEN_PROVIDER_MASTERCARD,
                    viewEffect.cardName,
                    TapAndPay.CARD_NETWORK_MASTERCARD,
                    REQUEST_CODE_GOOGLE_PAY,
                )
            is ExitWithOutput -> sendOutput(viewEffect.output)
            // The flow can't go on after an error, so closing the dialog leaves it.
            is ShowErrorDialog -> SimpleDialog.show(
                viewEffect.dialogContent,
                childFragmentManager,
                ERROR_DIALOG_TAG,
            ) { sendOutput(AddCardToGooglePayOutput.Canceled) }
        }
    }

    @Deprecated("Google Pay answers through the activity result of its request code.")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_GOOGLE_PAY) {
            viewModel.sendAction(ContinueFromAddGooglePayResult(resultCode))
        } else {
            @Suppress("DEPRECATION")
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        const val ADD_CARD_TO_GOOGLE_PAY_KEY = "add_card_to_google_pay"
        const val REQUEST_CODE_GOOGLE_PAY = 3
        private const val ERROR_DIALOG_TAG = "AddCardToGooglePayErrorDialog"

        /** AddCardToGooglePayFragmentInvoker kind 0: the screen's back action, as onSystemBackClick. */
        @JvmStatic
        fun invokeScreenContentLambda1(fragment: AddCardToGooglePayFragment): Any {
            fragment.onSystemBackClick()
            return Unit
        }

        /** AddCardToGooglePayFragmentInvoker's other kinds: the error dialog's close leaves the flow. */
        @JvmStatic
        fun invokeShowErrorDialogLambda3(fragment: AddCardToGooglePayFragment): Any {
            fragment.sendOutput(AddCardToGooglePayOutput.Canceled)
            return Unit
        }
    }
}
