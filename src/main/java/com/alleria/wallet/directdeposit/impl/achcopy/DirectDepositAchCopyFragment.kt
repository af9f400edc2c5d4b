/*
 * Hosts a screen that draws the view model's state with a debug screen and sends the user's
 * actions back to the view model. Effects from the view model arrive in handleEffect. Depending on
 * the effect, the fragment copies an account or routing number to the clipboard, opens a portal
 * URL, shows a dialog or passes an output on. The view model is also the passcode verification
 * handler. onCreate registers the launcher, and a PasscodeBiometricsLauncher holds it, so
 * passcodeVerificationArguments must be set before onCreate runs.
 */
package com.alleria.wallet.directdeposit.impl.achcopy

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.comparison.ToastPresenter
import app.coordinator.ViewEffect
import app.navigation.fragments.ViewEffectHandler
import app.passcode.flow.PasscodeBiometricsLauncher
import app.passcode.flow.PasscodeVerificationArguments
import app.passcode.flow.PasscodeVerificationDelegate
import app.passcode.flow.PasscodeVerificationHandler
import app.util.copyTextToClipboard
import app.ui2.DebugScreen
import util.postponeEnterTransitionUntilDrawn
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import customtabs.CustomTabsLauncher
import dagger.hilt.android.AndroidEntryPoint
import com.alleria.wallet.directdeposit.impl.R
import directdeposit.CopyAccountNumbers
import directdeposit.CopyRoutingNumbers
import directdeposit.DirectDepositAchCopyViewModel
import directdeposit.OpenPortalInBrowser
import directdeposit.SendOutput
import directdeposit.ShowErrorDialog
import javax.inject.Inject

@AndroidEntryPoint
class DirectDepositAchCopyFragment :
    Hilt_DirectDepositAchCopyFragment<DirectDepositAchCopyInput, DirectDepositAchCopyOutput>(
        DIRECT_DEPOSIT_ACH_COPY_KEY
    ),
    PasscodeVerificationDelegate,
    ViewEffectHandler {

    companion object {
        /**
         * Passed to the base class constructor and used nowhere else in this class.
         */
        const val DIRECT_DEPOSIT_ACH_COPY_KEY = "DIRECT_DEPOSIT_ACH_COPY_KEY"
    }

    /**
     * Read in onCreate; as a lateinit, it throws there if nothing has assigned it yet.
     */
    override lateinit var passcodeVerificationArguments: PasscodeVerificationArguments

    // Holds the passcode launcher and does the passcode verification registration
    private val passcodeBiometricsDelegate = PasscodeBiometricsLauncher()

    /**
     * Reads and writes go straight to passcodeBiometricsDelegate, so the launcher registered in
     * onCreate is kept in that one object.
     */
    override var passcodeBiometricsLauncher: ActivityResultLauncher<Intent>
        get() = passcodeBiometricsDelegate.passcodeBiometricsLauncher
        set(value) { passcodeBiometricsDelegate.passcodeBiometricsLauncher = value }

    /**
     * Both registration overloads hand off to the delegate, passing the receiver as the fragment
     * or activity; only this Fragment form is called here.
     */
    override fun Fragment.registerForPasscodeVerification(
        arguments: PasscodeVerificationArguments,
        handler: PasscodeVerificationHandler,
    ): ActivityResultLauncher<Intent> = passcodeBiometricsDelegate.registerForFragment(
        fragment = this,
        arguments = arguments,
        handler = handler,
    )

    override fun ComponentActivity.registerForPasscodeVerification(
        arguments: PasscodeVerificationArguments,
        handler: PasscodeVerificationHandler,
    ): ActivityResultLauncher<Intent> = passcodeBiometricsDelegate.registerForActivity(
        activity = this,
        arguments = arguments,
        handler = handler,
    )

    @Inject
    lateinit var toast: ToastPresenter

    @Inject
    lateinit var intentLauncher: CustomTabsLauncher

    /**
     * Scoped to this fragment by viewModels(); it also serves as the PasscodeVerificationHandler
     * passed in onCreate.
     */
    override val viewModel: DirectDepositAchCopyViewModel by viewModels()

    @Composable
    override fun ScreenContent() {
        // Collecting the flow as state makes the content recompose each time the view model
        // publishes a new view state.
        val state = viewModel.viewState.collectAsState()
        DebugScreen(state = state.value, action = viewModel::sendAction)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Done in onCreate so the launcher exists before any effect needs it, with the view model
        // as the handler.
        passcodeBiometricsLauncher = registerForPasscodeVerification(
            passcodeVerificationArguments,
            viewModel
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Defers the enter transition until this view has been drawn.
        postponeEnterTransitionUntilDrawn(view, this)
    }

    override fun handleEffect(viewEffect: ViewEffect) {
        // The when is a statement with no else, so effect types not listed here are ignored.
        when (val effect = viewEffect) {
            is CopyAccountNumbers -> copyAccountNumbers(effect)
            is CopyRoutingNumbers -> copyRoutingNumbers(effect)
            is OpenPortalInBrowser -> handleOpenPortalInBrowser(effect)
            is SendOutput -> sendOutput(effect.output)
            is ShowErrorDialog -> showErrorDialog(effect)
        }
    }

    override fun onSystemBackClick() {
        // System back is reported as a BackClicked output rather than handled inside this
        // fragment.
        sendOutput(DirectDepositAchCopyOutput.BackClicked)
    }

    /**
     * On success, a toast shows the message the helper supplies; on failure, the generic error
     * dialog appears instead.
     */
    private fun copyAccountNumbers(effect: CopyAccountNumbers) {
        copyTextToClipboard(
            baseFragment = this,
            text = effect.accountNumber,
            labelResourceId = getString(R.string.clipboard_account_number_label),
            onSuccess = { message -> toast.showMessage(requireContext(), message, null, false, 1) },
            onFailure = {
                showGeneralErrorDialog()
            },
        )
    }

    /**
     * Same as copyAccountNumbers, but with the routing number and a different clipboard label
     * string.
     */
    private fun copyRoutingNumbers(effect: CopyRoutingNumbers) {
        copyTextToClipboard(
            baseFragment = this,
            text = effect.routingNumber,
            labelResourceId = getString(R.string.wallet_replacement_card_ach_details_find_details_list_title),
            onSuccess = { message -> toast.showMessage(requireContext(), message, null, false, 1) },
            onFailure = {
                showGeneralErrorDialog()
            },
        )
    }

    private fun handleOpenPortalInBrowser(effect: OpenPortalInBrowser) {
        // requireActivity throws if the fragment is detached when this effect arrives.
        intentLauncher.launchUrl(
            activity = requireActivity(),
            url = effect.portalUrl,
            openInternally = true
        )
    }

    private fun showErrorDialog(
        effect: ShowErrorDialog
    ) {
        // Shown on the child fragment manager under the same tag the general error dialog uses.
        SimpleDialog.show(
            dialogContent = effect.dialogContent,
            fragmentManager = childFragmentManager,
            tag = "DirectDepositAchCopyFragment"
        )
    }

    /**
     * Public, unlike the other helpers, and the failure path for both clipboard copies.
     */
    fun showGeneralErrorDialog() {
        // The default error dialog: generic title and message.
        SimpleDialog.show(
            dialogContent = com.alleria.androidextensions.api.util.DialogContent.Error(),
            fragmentManager = childFragmentManager,
            tag = "DirectDepositAchCopyFragment"
        )
    }
}
