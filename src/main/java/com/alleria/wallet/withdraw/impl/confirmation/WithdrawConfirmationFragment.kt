/*
 * Hosts the withdraw confirmation screen. It renders the view model's state through Compose and
 * sends user actions back to the view model. It turns the view model's effects into screen outputs
 * or error dialogs. In onCreate it registers a passcode/biometrics launcher whose results go to
 * the view model, so the object that drives the screen also receives the result of the identity
 * check. The launcher is kept in one PasscodeBiometricsLauncher holder, which the delegate
 * property and both register overloads share. System back is reported as a BackClicked output
 * rather than handled here.
 */
package com.alleria.wallet.withdraw.impl.confirmation

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.coordinator.ViewEffect
import app.navigation.fragments.ViewEffectHandler
import app.passcode.flow.PasscodeBiometricsLauncher
import app.passcode.flow.PasscodeVerificationArguments
import app.passcode.flow.PasscodeVerificationDelegate
import app.passcode.flow.PasscodeVerificationHandler
import app.ui2.ViewStateContent
import app.withdraw.SendOutput
import app.withdraw.ShowErrorDialog
import app.withdraw.WithdrawConfirmationViewModel
import app.withdraw.WithdrawConfirmationViewState
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class WithdrawConfirmationFragment :
    Hilt_WithdrawConfirmationFragment<WithdrawConfirmationInput, WithdrawConfirmationOutput>(
        WITHDRAW_CONFIRM_KEY,
    ),
    PasscodeVerificationDelegate,
    ViewEffectHandler {
    override val viewModel: WithdrawConfirmationViewModel by viewModels()

    companion object {
        // The key passed to the Hilt-generated base class constructor for this screen.
        const val WITHDRAW_CONFIRM_KEY = "withdraw_confirm_key"
    }

    /**
     * Hilt injects this field, and it must be set before onCreate reads it to register the
     * launcher.
     */
    @Inject
    override lateinit var passcodeVerificationArguments: PasscodeVerificationArguments

    // Passcode verification calls are forwarded to this launcher holder
    private val passcodeBiometrics = PasscodeBiometricsLauncher()

    /**
     * Both the getter and the setter go through the holder, so only one launcher instance is ever
     * kept.
     */
    override var passcodeBiometricsLauncher: ActivityResultLauncher<Intent>
        get() = passcodeBiometrics.passcodeBiometricsLauncher
        set(value) {
            passcodeBiometrics.passcodeBiometricsLauncher = value
        }

    override fun Fragment.registerForPasscodeVerification(
        arguments: PasscodeVerificationArguments,
        handler: PasscodeVerificationHandler,
    ): ActivityResultLauncher<Intent> {
        return passcodeBiometrics.registerForFragment(
            this,
            arguments,
            handler,
        )
    }

    override fun ComponentActivity.registerForPasscodeVerification(
        arguments: PasscodeVerificationArguments,
        handler: PasscodeVerificationHandler,
    ): ActivityResultLauncher<Intent> {
        return passcodeBiometrics.registerForActivity(
            this,
            arguments,
            handler,
        )
    }

    /**
     * Effects other than SendOutput and ShowErrorDialog fall through this when and are ignored.
     */
    override fun handleEffect(viewEffect: ViewEffect) {
        when (val effect = viewEffect) {
            is SendOutput -> sendOutput(effect.output)
            is ShowErrorDialog -> showErrorDialog(effect.dialogContent)
        }
    }

    @Composable
    override fun ScreenContent() {
        val viewState by viewModel.viewState.collectAsState()
        // The cast assumes the view model only emits WithdrawConfirmationViewState; any other
        // state type would throw ClassCastException.
        ViewStateContent(viewState = viewState as WithdrawConfirmationViewState, onAction = viewModel::handleAction)
    }

    private fun showErrorDialog(dialogContent: DialogContent) {
        // The dialog only closes; the screen stays for another try.
        SimpleDialog.show(
            dialogContent = dialogContent,
            fragmentManager = childFragmentManager,
            tag = WithdrawConfirmationFragment::class.java.simpleName,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launcher is registered here, before the fragment is started, as the Activity Result
        // API requires. The view model is passed as the handler, so passcode results reach it
        // directly.
        passcodeBiometricsLauncher = registerForPasscodeVerification(
            arguments = passcodeVerificationArguments,
            handler = viewModel,
        )
    }

    /**
     * Back is not handled locally; it is sent as an output to the flow that owns this screen.
     */
    override fun onSystemBackClick() {
        sendOutput(WithdrawConfirmationOutput.BackClicked)
    }
}
