package com.alleria.wallet.directdeposit.impl.achcopy

import activityresult.ActivityContext
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.comparison.ToastPresenter
import app.passcode.flow.PasscodeBiometricsLauncher
import app.passcode.flow.PasscodeVerificationArguments
import app.passcode.flow.PasscodeVerificationHandler
import ui.DebugScreen
import flows.collectAsState
import util.copyTextToClipboard
import util.postponeEnterTransitionUntilDrawn
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import customtabs.CustomTabsLauncher
import dagger.hilt.android.AndroidEntryPoint
import directdeposit.CopyAccountNumbers
import directdeposit.CopyRoutingNumbers
import directdeposit.DirectDepositAchCopyViewEffect
import directdeposit.DirectDepositAchCopyViewModel
import directdeposit.OpenPortalInBrowser
import directdeposit.SendOutput
import directdeposit.ShowErrorDialog
import javax.inject.Inject
import verification.PasscodeVerificationHost

@AndroidEntryPoint
class DirectDepositAchCopyFragment :
    Hilt_DirectDepositAchCopyFragment<DirectDepositAchCopyInput, DirectDepositAchCopyOutput>(
        DIRECT_DEPOSIT_ACH_COPY_KEY
    ),
    PasscodeVerificationHost {

    companion object {
        const val DIRECT_DEPOSIT_ACH_COPY_KEY = "DIRECT_DEPOSIT_ACH_COPY_KEY"
    }

    /**
     * Must be assigned before onCreate, which reads it. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var passcodeVerificationArguments: PasscodeVerificationArguments

    // Holds the passcode launcher and does the passcode verification registration
    private val passcodeBiometricsDelegate = PasscodeBiometricsLauncher()

    /**
     * Reads and writes go through to the delegate, so the delegate holds the only launcher.
     */
    override var passcodeBiometricsLauncher
        get() = passcodeBiometricsDelegate.launcher
        set(value) { passcodeBiometricsDelegate.launcher = value }

    /**
     * Registration for a fragment host is handed to the shared delegate. onCreate uses this
     * overload.
     */
    override fun Fragment.registerForPasscodeVerification(
        arguments: PasscodeVerificationArguments,
        passcodeVerificationHandler: PasscodeVerificationHandler,
    ): ActivityContext<PasscodeVerificationArguments> = passcodeBiometricsDelegate.registerForFragment(
        fragment = this,
        passcodeVerificationArguments = arguments,
        passcodeVerificationHandler = passcodeVerificationHandler,
    )

    /**
     * Activity-host counterpart; it uses the same delegate as the fragment overload.
     */
    override fun ComponentActivity.registerForPasscodeVerification(
        arguments: PasscodeVerificationArguments,
        passcodeVerificationHandler: PasscodeVerificationHandler,
    ): ActivityContext<PasscodeVerificationArguments> = passcodeBiometricsDelegate.registerForActivity(
        activity = this,
        passcodeVerificationArguments = arguments,
        passcodeVerificationHandler = passcodeVerificationHandler,
    )

    @Inject
    lateinit var toast: ToastPresenter

    @Inject
    lateinit var intentLauncher: CustomTabsLauncher

    override val viewModel: DirectDepositAchCopyViewModel by viewModels()

    @Composable
    override fun ScreenContent() {
        // Each new view state recomposes the debug screen.
        val state = viewModel.viewState.collectAsState()
        DebugScreen(state = state.value, action = viewModel::handleAction)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, once per fragment instance. The view model is the handler, so
        // verification results go to it.
        passcodeBiometricsLauncher = registerForPasscodeVerification(
            passcodeVerificationArguments,
            viewModel
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Holds the enter transition until this view has drawn.
        postponeEnterTransitionUntilDrawn(view, this)
    }

    override fun handleEffect(effect: DirectDepositAchCopyViewEffect) {
        when (effect) {
            is CopyAccountNumbers -> copyAccountNumbers(effect)
            is CopyRoutingNumbers -> copyRoutingNumbers(effect)
            is OpenPortalInBrowser -> handleOpenPortalInBrowser(effect)
            is SendOutput -> sendOutput(effect.output)
            is ShowErrorDialog -> showErrorDialog(effect)
        }
    }

    override fun onSystemBackClick() {
        // System back emits BackClicked instead of popping the screen, so the output's receiver
        // decides where to go.
        sendOutput(DirectDepositAchCopyOutput.BackClicked)
    }

    private fun copyAccountNumbers(effect: CopyAccountNumbers) {
        // The toast callback calls requireContext, which throws if the fragment is detached when
        // the copy reports success. A failed copy shows the generic error dialog.
        copyTextToClipboard(
            context = this,
            text = effect.accountNumber,
            label = getString(R.string.clipboard_account_number_label),
            onCopySuccess = { message -> toast.showMessage(requireContext(), message, null, false, 1) },
            onCopyError = {
                showGeneralErrorDialog()
            },
        )
    }

    private fun copyRoutingNumbers(effect: CopyRoutingNumbers) {
        // Same success and failure handling as account numbers, with a different clipboard label.
        copyTextToClipboard(
            context = this,
            text = effect.routingNumber,
            label = getString(R.string.wallet_replacement_card_ach_details_find_details_list_title),
            onCopySuccess = { message -> toast.showMessage(requireContext(), message, null, false, 1) },
            onCopyError = {
                showGeneralErrorDialog()
            },
        )
    }

    private fun handleOpenPortalInBrowser(effect: OpenPortalInBrowser) {
        // requireActivity throws if the fragment is not attached to an activity.
        intentLauncher.launchUrl(
            activity = requireActivity(),
            uri = effect.portalUrl,
            openInternally = true
        )
    }

    private fun showErrorDialog(
        effect: ShowErrorDialog
    ) {
        // Uses the same tag as the generic error dialog, in the child fragment manager.
        SimpleDialog.show(
            dialogContent = effect.dialogContent,
            childFragmentManager = childFragmentManager,
            tag = "DirectDepositAchCopyFragment"
        )
    }

    fun showGeneralErrorDialog() {
        SimpleDialog.showDefault(
            tag = "DirectDepositAchCopyFragment",
            childFragmentManager = childFragmentManager
        )
    }
}
