/*
 * Hosts the passcode entry Compose screen for any PasscodeEntryFlow step. It draws the screen from
 * the view model state and sends each user action to viewModel.handleAction. The view model
 * answers with effects, which handleEffect turns into navigation to reset the passcode, an error
 * dialog, a success toast or an output for the caller. The reset screen's result and the error
 * dialog's dismissal go back into the view model as actions, closing the loop.
 */
package com.alleria.onboarding.base.api.entry.passcode

import androidx.activity.result.ActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.c0_2
import androidx.fragment.app.viewModels
import app.comparison.ToastPresenter
import app.messaging.DialogContent
import app.navigation.fragments.ViewEffectHandler
import app.passcode.ErrorDismissed
import app.passcode.NavigateToResetPasscode
import app.coordinator.ViewEffect
import app.passcode.biometrics.PasscodeEntryViewModel
import app.passcode.PasscodeEntryViewState
import app.passcode.ResetPasscodeResultAction
import app.passcode.SendOutput
import app.passcode.ShowErrorDialog
import app.passcode.ShowSuccessToast
import app.passcode.PasscodeEntryScreen
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.onboarding.base.api.OnboardingBaseNavigator
import javax.inject.Inject

class PasscodeEntryFragment : Hilt_PasscodeEntryFragment<PasscodeEntryInput, PasscodeEntryOutput>(
    PASSCODE_ENTRY_KEY
), ViewEffectHandler {
    companion object {
        const val PASSCODE_ENTRY_KEY = "passcode_entry_key"

        /** The reset passcode result as the shared lambda hands it on (app.coroutine.ScreenContent kind 23). */
        @JvmStatic
        fun onResetPasscodeResult(fragment: PasscodeEntryFragment, result: ActivityResult, resultCode: Int) =
            fragment.viewModel.handleAction(ResetPasscodeResultAction(result))
    }

    @Inject
    lateinit var onboardingBaseNavigator: OnboardingBaseNavigator

    @Inject
    internal lateinit var toast: ToastPresenter

    override val viewModel: PasscodeEntryViewModel by viewModels()

    // The reset passcode screen reports its result back to the view model
    private val resetPasscodeResult = registerForActivityResult(c0_2(4)) { result ->
        viewModel.handleAction(ResetPasscodeResultAction(result))
    }

    /**
     * Any effect type not listed here is ignored.
     */
    override fun handleEffect(effect: ViewEffect) {
        when (effect) {
            is NavigateToResetPasscode -> navigateToResetPasscode(effect.forLogin)
            is ShowErrorDialog -> showErrorDialog(effect.dialogContent, effect.continueOnDismiss)
            is ShowSuccessToast -> toast.showToast(
                requireContext(),
                R.string.passcode_entry_verify_toast
            )
            is SendOutput -> sendOutput(effect.output)
        }
    }

    private fun navigateToResetPasscode(forLogin: Boolean) {
        onboardingBaseNavigator.navigateToResetPasscode(requireActivity(), forLogin, resetPasscodeResult)
    }

    /**
     * Dismissing the dialog does one of two things. It either finishes the step with a default
     * Continue output or hands ErrorDismissed back to the view model.
     */
    private fun showErrorDialog(dialogContent: DialogContent, continueOnDismiss: Boolean) = SimpleDialog.show(
        dialogContent,
        childFragmentManager,
        "PasscodeEntryFragment"
    ) {
        if (continueOnDismiss) sendOutput(PasscodeEntryOutput.Continue()) else viewModel.handleAction(ErrorDismissed)
    }

    @Composable
    override fun ScreenContent() {
        PasscodeEntryScreen(
            viewState = viewModel.viewState.collectAsState().value as PasscodeEntryViewState,
            actionHandler = viewModel::handleAction
        )
    }

    /**
     * showBack wins when both flags are set. With neither set, the system back key sends nothing
     * from this screen.
     */
    override fun onSystemBackClick() {
        when {
            input.showBack -> {
                sendOutput(PasscodeEntryOutput.BackClicked)
                return
            }
            input.showClose -> {
                sendOutput(PasscodeEntryOutput.CloseClicked)
                return
            }
        }
    }
}
