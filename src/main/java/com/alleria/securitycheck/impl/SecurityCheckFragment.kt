/*
 * Hosts the security check screen in a Hilt fragment. The view model's state is collected and
 * drawn by SecurityCheckScreen, and user actions go back through handleAction. View effects arrive
 * in handleEffect, which sends output, shows the close prompt or opens the troubleshooting page.
 * System back and the resend timeout are also passed on as actions. A companion flag records
 * whether the view exists.
 */
package com.alleria.securitycheck.impl

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.flow.CloseClicked
import app.flow.LaunchTroubleshootingEffect
import app.flow.ResendTimeoutElapsed
import app.flow.SecurityCheckScreen
import app.flow.SecurityCheckViewModel
import app.flow.SecurityCheckViewState
import app.flow.SendOutput
import app.flow.SystemBackClicked
import app.coordinator.ViewEffect
import app.navigation.fragments.ViewEffectHandler
import androidx.compose.runtime.collectAsState
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.securitycheck.api.SecurityCheckInput

import customtabs.CustomTabsLauncher
import javax.inject.Inject
import com.alleria.securitycheck.api.SecurityCheckOutput

public class SecurityCheckFragment :
  Hilt_SecurityCheckFragment<SecurityCheckInput, SecurityCheckOutput>(SECURITY_CHECK_KEY), ViewEffectHandler {
  override val viewModel: SecurityCheckViewModel by viewModels()

  @Inject lateinit var intentLauncher: CustomTabsLauncher

  override fun onSystemBackClick() {
    viewModel.handleAction(SystemBackClicked)
  }

  @Composable
  override fun ScreenContent() {
    val viewState = viewModel.viewState.collectAsState()
    // The state value is cast, so a state of any other type throws ClassCastException during
    // composition.
    SecurityCheckScreen(viewState.value as SecurityCheckViewState, viewModel::handleAction)
  }

  override fun handleEffect(viewEffect: ViewEffect) {
    // Effects of any other type match no branch and are ignored.
    when (val effect = viewEffect) {
      is SendOutput -> sendOutput(effect.output)
      is CloseClicked -> showActionOrCancel(effect)
      is LaunchTroubleshootingEffect -> launchTroubleshootingBrowserIntent()
    }
  }

  /**
   * Lets outside code tell the view model that the resend wait has ended.
   */
  public fun startResendTimeout() {
    viewModel.handleAction(ResendTimeoutElapsed)
  }

  private fun launchTroubleshootingBrowserIntent() {
    eventTracker.trackEvent("onboardingV2:logIn|getHelp:troubleshoot.tap")
    intentLauncher.launchUrl(
      activity = requireActivity(),
      url = getString(R.string.getHelp_troubleshoot_url),
      false,
    )
  }

  /**
   * The prompt's title and message come from the ids carried in the effect. Only the positive
   * button has a handler, and it sends Cancel as the output.
   */
  private fun showActionOrCancel(closeClicked: CloseClicked) {
    SimpleDialog.show(
      title = getString(closeClicked.closeTitleRes),
      message = getString(closeClicked.closeMessageRes),
      positiveButtonText = getString(R.string.mfa_dismiss_cancel),
      fragmentManager = childFragmentManager,
      tag = "SecurityCheckFragment",
      negativeButtonText = getString(R.string.button_cancel),
      onPositiveButtonClick = { sendOutput(SecurityCheckOutput.Cancel) },
    )
  }

  override fun onDestroyView() {
    isShowing = false
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    isShowing = true
  }

  /**
   * isShowing is one value shared by every instance of this fragment.
   */
  public companion object {
    public const val SECURITY_CHECK_KEY: String = "security_check_key"

    // True while the fragment's view exists.
    public var isShowing: Boolean = false
  }
}
