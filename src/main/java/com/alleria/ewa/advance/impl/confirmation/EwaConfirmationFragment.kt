/*
 * Hosts the confirmation screen in Compose, sends user actions to the view model and carries out
 * the effects it emits. A capture-signature effect reads a signature from the activity and returns
 * it as a SignatureCaptured action. An error effect opens a dialog whose dismissal is reported
 * back, and a send-output effect passes the result on. The passcode and biometrics launcher is
 * registered in onCreate with the injected arguments and the view model.
 */
package com.alleria.ewa.advance.impl.confirmation

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import app.confirmation.CaptureSignature
import app.confirmation.ConfirmationEffect
import app.confirmation.ConfirmationState
import app.confirmation.ErrorDialogDismissed
import app.confirmation.EwaConfirmationViewModel
import app.confirmation.SendOutput
import app.confirmation.ShowErrorDialog
import app.confirmation.SignatureCaptured
import app.coordinator.ViewEffect
import app.navigation.fragments.ViewEffectHandler
import app.passcode.flow.PasscodeBiometricsLauncher
import app.passcode.flow.PasscodeVerificationArguments
import util.SignatureUtil as SignatureProvider
import app.ui3.EwaConfirmationScreen
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
public class EwaConfirmationFragment :
    Hilt_EwaConfirmationFragment<EwaConfirmationInput, ConfirmationState>(EWA_CONFIRMATION_KEY),
    ViewEffectHandler {

    override val viewModel: EwaConfirmationViewModel by viewModels()

    @Inject
    public lateinit var passcodeVerificationArguments: PasscodeVerificationArguments

    // Holds the passcode launcher and does the passcode verification registration.
    private val passcodeBiometrics = PasscodeBiometricsLauncher()

    override fun handleEffect(viewEffect: ViewEffect) {
        // Effects of any other type are ignored through the early return.
        when (val effect = viewEffect as? ConfirmationEffect ?: return) {
            is CaptureSignature -> viewModel.handleAction(
                SignatureCaptured(SignatureProvider.getSignature(requireActivity()))
            )
            is SendOutput -> sendOutput(effect.output)
            is ShowErrorDialog -> showErrorDialog(effect)
        }
    }

    private fun showErrorDialog(effect: ShowErrorDialog) {
        // The string is the dialog's fragment tag, and dismissal reaches the view model as
        // ErrorDialogDismissed.
        SimpleDialog.show(effect.dialogContent, childFragmentManager, "EwaConfirmationFragment") {
            viewModel.handleAction(ErrorDialogDismissed)
        }
    }

    @Composable
    override fun ScreenContent() {
        // collectAsState makes the screen recompose whenever the view model emits a new state.
        val state = viewModel.viewState.collectAsState().value
        EwaConfirmationScreen(
            state = state,
            onAction = viewModel::handleAction,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, by which point Hilt has injected
        // passcodeVerificationArguments.
        passcodeBiometrics.passcodeBiometricsLauncher = passcodeBiometrics.registerForFragment(
            this,
            passcodeVerificationArguments,
            viewModel,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fires each time the view is created, so a view rebuilt on return from the back stack
        // logs again.
        eventTracker.trackEvent("ewa:advance|confirmation:pageview")
    }

    /**
     * System back becomes a BackClicked output instead of being handled here.
     */
    override fun onSystemBackClick() {
        sendOutput(EwaConfirmationOutput.BackClicked)
    }

    public companion object {
        public const val EWA_CONFIRMATION_KEY: String = "ewa_confirmation_key"
    }
}
