/*
 * Hosts the phone verification code screen. Compose draws the view model's state, user actions go
 * back to the view model through handleAction, and OutputEvent effects are passed on as screen
 * output through sendOutput. The companion lets a caller with only a FragmentManager start the
 * resend countdown by finding the fragment by tag.
 */
package com.alleria.onboarding.base.api.entry.phonecode

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import app.navigation.fragments.ViewEffectHandler
import app.reflection.bridge.Input_SystemBackButtonOrIconPressed
import app.coordinator.ViewEffect
import app.reflection.bridge.OutputEvent
import app.reflection.bridge.PhoneCodeEntryScreen
import app.reflection.bridge.PhoneCodeEntryViewState
import app.reflection.bridge.PhoneCodeEntryViewModel
import app.reflection.bridge.SetResendTimeout
import androidx.compose.runtime.collectAsState
import dagger.hilt.android.AndroidEntryPoint

/** Used for entry of a phone verification code. */
@AndroidEntryPoint public class PhoneCodeEntryFragment : Hilt_PhoneCodeEntryFragment<PhoneCodeEntryInput,
    PhoneCodeEntryOutput>(PHONE_CODE_ENTRY_KEY), ViewEffectHandler {

  override val viewModel by viewModels<PhoneCodeEntryViewModel>()

  /**
   * System back is sent to the view model as an action, so its handling lives there with other
   * inputs.
   */
  override fun onSystemBackClick() = viewModel.handleAction(Input_SystemBackButtonOrIconPressed)

  @Composable override fun ScreenContent() {
    val viewState by viewModel.viewState.collectAsState()
    // The cast throws ClassCastException if the view model ever emits another state type.
    PhoneCodeEntryScreen(viewState as PhoneCodeEntryViewState, viewModel::handleAction)
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    // Both events fire on every view creation, including when the view is recreated.
    eventTracker.trackEvent("onboardingV2:contactInfo|phoneNumberPin:pageview")
    eventTracker.trackEvent("onboardingV2:contactInfo|phoneNumberPin:codeField.tap")
  }

  /**
   * Any effect that is not an OutputEvent is ignored.
   */
  override fun handleEffect(effect: ViewEffect) {
    when (effect) {
      is OutputEvent -> sendOutput(effect.output)
    }
  }

  public companion object {
    public const val PHONE_CODE_ENTRY_KEY: String = "phone_code_entry_key"

    /**
     * Starts the resend timeout of the phone code screen shown in [fragmentManager] (added under
     * its class's simple name), if there is one.
     */
    @JvmStatic
    public fun setResendTimeout(fragmentManager: FragmentManager) {
      // Returns null if nothing was added under that tag, and the safe cast then turns the call
      // into a no-op.
      val fragment = fragmentManager.findFragmentByTag(PhoneCodeEntryFragment::class.java.simpleName)
      (fragment as? PhoneCodeEntryFragment)?.viewModel?.handleAction(SetResendTimeout(true))
    }
  }
}
