/*
 * Hosts the bill pay guide screen, rendering the view model's state and routing user actions back
 * to it. It also acts as the JavaScript bridge for the guide's web content and forwards posted
 * messages to the view model. The fragment reacts to view model effects by closing itself or by
 * copying the account or routing number to the clipboard. A copy shows a toast when it succeeds
 * and an error dialog when it fails. Passcode verification is delegated, and its launcher is
 * registered in onCreate before any screen content exists.
 */
package com.alleria.wallet.managefunds.impl.billpayguide

import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import billpay.BillPayGuideEffect
import account.actions.BillPayGuideViewModel
import billpay.CloseEffect
import account.actions.CopyAccountNumber
import account.actions.CopyRoutingNumber
import account.actions.HandlePostMessage
import app.util.copyTextToClipboard
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.wallet.managefunds.api.billpayguide.BillPayGuideInput
import com.alleria.wallet.managefunds.api.billpayguide.BillPayGuideOutput
import androidx.lifecycle.compose.collectAsStateWithLifecycle as collectAsLifecycleState
import app.ui3.renderWalletScreen
import dagger.hilt.android.AndroidEntryPoint
import app.comparison.ToastPresenter
import javax.inject.Inject
import app.marker.SessionEvent
import app.passcode.flow.PasscodeVerificationArguments
import app.passcode.flow.PasscodeVerificationDelegateImpl as PasscodeVerificationDelegate
import app.passcode.flow.PasscodeVerificationDelegate as PasscodeVerification
import account.actions.BillPayGuideViewState
import app.coordinator.ViewEffect
import app.navigation.fragments.ViewEffectHandler
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.wallet.managefunds.impl.R
import webview.WebViewBridge

@AndroidEntryPoint
class BillPayGuideFragment :
    Hilt_BillPayGuideFragment<BillPayGuideInput, BillPayGuideOutput>(BILL_PAY_GUIDE_KEY),
    PasscodeVerification by PasscodeVerificationDelegate(),
    WebViewBridge,
    ViewEffectHandler {
    @Inject
    override lateinit var passcodeVerificationArguments: PasscodeVerificationArguments

    @Inject
    lateinit var toast: ToastPresenter
    /**
     * Scoped to this fragment, so it survives configuration changes but is cleared when the
     * fragment is destroyed.
     */
    override val viewModel: BillPayGuideViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launcher is wired to the view model, so verification results go back to it rather
        // than to this fragment.
        passcodeBiometricsLauncher = registerForPasscodeVerification(
            passcodeVerificationArguments,
            viewModel,
        )
    }

    override fun onSystemBackClick() {
        // Back does not dismiss locally; it emits the same CloseClicked output as a CloseEffect
        // and leaves closing to the listener.
        sendOutput(BillPayGuideOutput.CloseClicked)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Track the page view as soon as the view is available
        eventTracker.trackEvent(eventName = "wallet:billPay|root:pageview")
    }

    @Composable
    override fun ScreenContent() {
        // Collection follows the fragment's lifecycle and pauses while the fragment is below the
        // started state.
        val state by viewModel.viewState.collectAsLifecycleState()
        // The state is cast to BillPayGuideViewState; any other state type would throw here.
        renderWalletScreen(
            viewState = state as BillPayGuideViewState,
            fragment = this,
            actionHandler = viewModel::handleAction,
        )
    }

    @JavascriptInterface
    override fun postMessage(eventJson: String) {
        viewModel.handle(HandlePostMessage(eventJson))
    }

    @JavascriptInterface
    override fun hideLoader() {
        super<WebViewBridge>.hideLoader()
    }

    override fun handleEffect(viewEffect: ViewEffect) {
        // Effects that are not BillPayGuideEffect are ignored through the early return.
        when (val effect = viewEffect as? BillPayGuideEffect ?: return) {
            is CloseEffect -> sendOutput(BillPayGuideOutput.CloseClicked)
            is CopyAccountNumber -> copyAccountNumbers(effect.accountNumber)
            is CopyRoutingNumber -> copyRoutingNumbers(effect.routingNumber)
        }
    }

    /**
     * On success the text passed to the callback is shown as a toast; any failure opens the
     * generic error dialog.
     */
    private fun copyAccountNumbers(accountNumber: String) {
        copyTextToClipboard(
            baseFragment = this,
            text = accountNumber,
            labelResourceId = getString(R.string.account_number_copied_text),
            onSuccess = { text ->
                toast.showMessage(requireContext(), text, null, false, 1)
            },
            onFailure = ::showGeneralErrorDialog,
        )
    }

    /**
     * Mirrors copyAccountNumbers, using the routing number and its own label string.
     */
    private fun copyRoutingNumbers(routingNumber: String) {
        copyTextToClipboard(
            baseFragment = this,
            text = routingNumber,
            labelResourceId = getString(R.string.common_routing_number),
            onSuccess = { text ->
                toast.showMessage(requireContext(), text, null, false, 1)
            },
            onFailure = ::showGeneralErrorDialog,
        )
    }

    /**
     * Shown through the child fragment manager and tagged with this class's simple name.
     */
    fun showGeneralErrorDialog() {
        SimpleDialog.show(
            dialogContent = DialogContent.Error(),
            tag = this@BillPayGuideFragment::class.java.simpleName,
            fragmentManager = childFragmentManager,
        )
    }

    companion object {
        const val BILL_PAY_GUIDE_KEY = "bill_pay_guide_key"
    }
}
