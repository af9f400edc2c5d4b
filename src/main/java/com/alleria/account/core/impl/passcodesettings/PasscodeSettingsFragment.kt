/*
 * Hosts the passcode settings screen, rendering the view model's state through Compose and passing
 * UI actions back to its handleAction. Effects from the view model come back through handleEffect,
 * which navigates to passcode reset, shows a toast or dialog, or sends an output to the caller.
 * The reset flow's result returns through an activity-result launcher and is fed back to the view
 * model as a ResetPasscodeCompleted action. Passcode verification is delegated, and its launcher
 * is registered in onCreate from the injected arguments.
 */
package com.alleria.account.core.impl.passcodesettings

import com.alleria.account.core.impl.R
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.fragment.app.c0_2
import androidx.fragment.app.viewModels
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.navigation.api.state.NoInput
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.comparison.ToastPresenter
import com.alleria.onboarding.base.api.OnboardingBaseNavigator
import passcode.NavigateToResetPasscode
import app.passcode2.PasscodeCallback
import passcode.PasscodeSettingsScreen
import app.passcode2.PasscodeSettingsViewModel
import passcode.ResetPasscodeCompleted
import passcode.SendOutputEffect
import passcode.ShowDialog
import passcode.ShowToast
import app.passcode.flow.PasscodeVerificationArguments
import app.passcode.flow.PasscodeVerificationDelegate
import app.passcode.flow.PasscodeVerificationDelegateImpl
import androidx.compose.runtime.collectAsState
import app.coordinator.ViewEffect
import app.navigation.fragments.ViewEffectHandler

@AndroidEntryPoint
internal class PasscodeSettingsFragment :
	Hilt_PasscodeSettingsFragment<NoInput, PasscodeSettingsOutput>(
		PASSCODE_SETTINGS_KEY,
	),
	PasscodeVerificationDelegate by PasscodeVerificationDelegateImpl(),
	ViewEffectHandler {

	companion object {
		const val PASSCODE_SETTINGS_KEY: String = "passcode_settings_key"
	}

	@Inject
	lateinit var onboardingBaseNavigator: OnboardingBaseNavigator
	/**
	 * The view model is scoped to this fragment and is shared by the screen, the effect handler
	 * and both launchers.
	 */
	override val viewModel: PasscodeSettingsViewModel by viewModels()

	@Inject
	override lateinit var passcodeVerificationArguments: PasscodeVerificationArguments

	/**
	 * Registration happens while the property initializes, during construction, because AndroidX
	 * only accepts launchers registered before the fragment reaches STARTED.
	 */
	private val resetPasscodeResult =
		registerForActivityResult(c0_2(4)) { result ->
			viewModel.handleAction(ResetPasscodeCompleted(resetPasscodeData = result))
		}

	private fun navigateToResetPasscode() {
		onboardingBaseNavigator.navigateToResetPasscode(
			activity = requireActivity(),
			resultLauncher = resetPasscodeResult
		)
	}

	@Inject
	lateinit var toast: ToastPresenter

	@Composable
	override fun ScreenContent() {

		val viewState = viewModel.viewState.collectAsState()

		PasscodeSettingsScreen(
			uiModel = viewState.value,
			onAction = viewModel::handleAction
		)

	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// This needs the injected verification arguments, so injection must already have run when
		// onCreate is called.
		passcodeBiometricsLauncher = registerForPasscodeVerification(passcodeVerificationArguments, viewModel)
	}

	override fun handleEffect(effect: ViewEffect) {
		// Any effect type not matched below is ignored.
		when (effect) {
			NavigateToResetPasscode -> navigateToResetPasscode()
			is ShowToast -> {
				val context = requireContext()
				toast.showMessage(context, context.getString(R.string.preferences_app_passcode_reset_success), null, false, 1)
			}
			is ShowDialog -> {
				// The dialog goes on the child fragment manager under a fixed tag, so it is tied
				// to this fragment's lifecycle.
				SimpleDialog.show(dialogContent = effect.dialogContent, fragmentManager = childFragmentManager, tag = "PasscodeSettingsFragment")
			}
			is SendOutputEffect -> sendOutput(effect.output)
		}
	}

	/**
	 * Back is not handled locally; it is reported to the caller as a close output.
	 */
	override fun onSystemBackClick() {
		sendOutput(PasscodeSettingsOutput.CloseClicked)
	}
}
