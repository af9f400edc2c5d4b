package com.alleria.wallet.withdraw.impl.confirmation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.activity.HostActivity
import app.dialogs.SimpleDialogContent
import app.extensions.collectViewState
import app.extensions.dialogTag
import app.navigation.fragments.ViewEffectHandler
import app.passcode.flow.PasscodeBiometricsLauncher
import app.passcode.flow.PasscodeVerificationArguments
import app.passcode.flow.PasscodeVerificationHandler
import app.result.ActivityContext
import app.ui2.ViewStateContent
import app.withdraw.ConfirmationAction
import app.withdraw.SendOutput
import app.withdraw.ShowErrorDialog
import app.withdraw.WithdrawActionHandler
import app.withdraw.WithdrawConfirmationViewModel
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class WithdrawConfirmationFragment :
    ViewModelFragment<WithdrawConfirmationInput, WithdrawConfirmationOutput>(
        WITHDRAW_CONFIRM_KEY,
    ),
    ViewEffectHandler {
    override val viewModel: WithdrawConfirmationViewModel by viewModels()

    companion object {
        const val WITHDRAW_CONFIRM_KEY = "withdraw_confirm_key"
    }

    @Inject
    lateinit var passcodeVerificationArguments: PasscodeVerificationArguments

    // Passcode verification calls are forwarded to this launcher holder
    private val passcodeBiometrics = PasscodeBiometricsLauncher()

    /**
     * Reads and writes go through passcodeBiometrics, so this property always holds the same
     * launcher that either registration path stored there.
     */
    override var passcodeBiometricsLauncher: ActivityContext
        get() = passcodeBiometrics.launcher
        set(value) {
            passcodeBiometrics.launcher = value
        }

    override fun Fragment.registerForPasscodeVerification(
        arguments: PasscodeVerificationArguments,
        passcodeVerificationHandler: PasscodeVerificationHandler,
    ): ActivityContext {
        return passcodeBiometrics.registerForFragment(
            this,
            arguments,
            passcodeVerificationHandler,
        )
    }

    override fun HostActivity.registerForPasscodeVerification(
        arguments: PasscodeVerificationArguments,
        passcodeVerificationHandler: PasscodeVerificationHandler,
    ): ActivityContext {
        return passcodeBiometrics.registerForActivity(
            this,
            arguments,
            passcodeVerificationHandler,
        )
    }

    override fun handleEffect(effect: WithdrawActionHandler) {
        when (effect) {
            is SendOutput -> sendOutput(effect.output)
            is ShowErrorDialog -> showErrorDialog(effect.dialogContent)
        }
    }

    @Composable
    override fun ScreenContent() {
        // Recomposes whenever the view model emits a new view state. User actions go straight to
        // handleAction.
        val viewState by viewModel.viewState.collectViewState()
        ViewStateContent(viewState = viewState, onAction = viewModel::handleAction)
    }

    private fun showErrorDialog(dialogContent: SimpleDialogContent) {
        // Dismissing the dialog is reported to the view model as ConfirmationAction.Dismiss
        // instead of being handled here.
        SimpleDialog.show(
            dialogContent = dialogContent,
            fm = childFragmentManager,
            tag = dialogTag(),
            onDismiss = { viewModel.handleAction(ConfirmationAction.Dismiss) },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so the launcher is ready before any user action. The view model
        // receives the verification result as the handler.
        passcodeBiometricsLauncher = registerForPasscodeVerification(
            arguments = passcodeVerificationArguments,
            passcodeVerificationHandler = viewModel,
        )
    }

    override fun onSystemBackClick() {
        // System back is reported as an output rather than popped locally, so the receiver of
        // outputs decides the navigation.
        sendOutput(WithdrawConfirmationOutput.BackClicked)
    }
}
