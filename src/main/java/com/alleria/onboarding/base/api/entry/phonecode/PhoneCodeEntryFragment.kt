package com.alleria.onboarding.base.api.entry.phonecode

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import app.navigation.fragments.ViewEffectHandler
import app.reflection.bridge.Input_SystemBackButtonOrIconPressed
import app.reflection.bridge.OnboardingEvents
import app.reflection.bridge.OnboardingListener
import app.reflection.bridge.OutputEvent
import app.reflection.bridge.PhoneCodeEntryDialog
import app.reflection.bridge.PhoneCodeEntryViewModel
import app.ui3.collectAsState
import dagger.hilt.android.AndroidEntryPoint

/** Used for entry of a phone verification code. */
@AndroidEntryPoint public class PhoneCodeEntryFragment : Hilt_PhoneCodeEntryFragment<PhoneCodeEntryInput,
    OnboardingListener>(key = PHONE_CODE_ENTRY_KEY), ViewEffectHandler {

  /**
   * Scoped to this fragment, so it outlives configuration changes but not the fragment.
   */
  override val viewModel by viewModels<PhoneCodeEntryViewModel>()

  /**
   * System back goes through the view model instead of popping directly.
   */
  override fun onSystemBackClick() = viewModel.handleAction(Input_SystemBackButtonOrIconPressed)

  @Composable override fun ScreenContent() {
    val viewState by viewModel.viewState().collectAsState()
    PhoneCodeEntryDialog(viewState, viewModel::handleAction)
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    // Both events fire on every view creation, including when the view is rebuilt from the back
    // stack.
    getEventTracker().trackEvent("onboardingV2:contactInfo|phoneNumberPin:pageview")
    getEventTracker().trackEvent("onboardingV2:contactInfo|phoneNumberPin:codeField.tap")
  }

  override fun handleEffect(effect: OnboardingEvents) {
    when (effect) {
      is OutputEvent -> sendOutput(effect.output)
    }
  }

  public companion object {
    /**
     * Key passed to the base class when this screen is built.
     */
    public const val PHONE_CODE_ENTRY_KEY: String = "phone_code_entry_key"
  }
}
