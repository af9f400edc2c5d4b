/*
 * Shows the onboarding email entry screen and reports the user's choice as an EmailEntryOutput:
 * back, close, or continue with the entered address. The input's showIcon decides whether a back
 * or a close control is shown, and the system back key follows the same choice. A view event is
 * tracked once the view is created.
 */
package com.alleria.onboarding.base.api.entry.email

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import app.emailentry.EmailEntryScreen
import app.emailentry.EmailEntryViewState

internal class EmailEntryFragment :
  Hilt_EmailEntryFragment<EmailEntryInput, EmailEntryOutput>(EMAIL_ENTRY_KEY) {

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    eventTracker.trackEvent(input.contentDescription)
  }

  /**
   * When showIcon is true the back control is shown, so system back acts as back; otherwise it
   * acts as close, matching whichever control is visible.
   */
  override fun onSystemBackClick() {
    return when {
      input.showIcon -> navigateBack()
      else -> onCloseClicked()
    }
  }

  fun navigateBack() {
    eventTracker.trackEvent("onboardingV2:contactInfo|emailAddress:back.tap")
    sendOutput(EmailEntryOutput.BackClicked)
  }

  fun onCloseClicked() {
    sendOutput(EmailEntryOutput.CloseClicked)
  }

  @Composable
  override fun ScreenContent() {
    // showBack and showClose are always opposite, so the screen offers exactly one of the two
    // controls.
    EmailEntryScreen(
      viewState = EmailEntryViewState(
        suggestedEmail = input.suggestedEmail,
        viewHeaderRes = input.titleResId,
        hintRes = input.messageResId,
        showBack = input.showIcon,
        showClose = !input.showIcon,
      ),
      onBack = ::navigateBack,
      onClose = ::onCloseClicked,
      onApplyEmail = { sendOutput(EmailEntryOutput.ContinueClicked(emailAddress = it)) },
      trackAnalyticsEvent = { eventTracker.trackEvent(it) },
    )
  }

  public companion object {
    /**
     * Passed to the base class constructor as this screen's key.
     */
    public const val EMAIL_ENTRY_KEY: String = "email_entry_key"
  }
}
