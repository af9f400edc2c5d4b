/*
 * Renders the sign-up redirect screen from its input and reports every user action as a
 * SignUpRedirectOutput rather than acting on it here. The Compose content passes the input's
 * image, logo, header, bullets and button text to a bulleted header layout. The action button, the
 * optional help action, the close button and the system back press each send their own output.
 */
package com.alleria.onboarding.base.api.redirect

import androidx.compose.runtime.Composable
import app.ui2.BulletedHeaderContent
import uiutils.optional
import kotlinx.collections.immutable.toImmutableList as toImmutableListCompose

/**
 * View and interaction oriented class for a Sign Up Redirect screen.
 */
internal class SignUpRedirectFragment :
  Hilt_SignUpRedirectFragment<SignUpRedirectInput, SignUpRedirectOutput>(SIGN_UP_REDIRECT_KEY) {
  /**
   * System back sends the same output as the close button, so both paths are handled identically
   * by whoever receives it.
   */
  override fun onSystemBackClick() {
    sendOutput(SignUpRedirectOutput.CloseClicked)
  }

  @Composable
  override fun ScreenContent() {
    with(input) {
      // A null imageRes falls back to the watermelon drawable, so an icon is always shown.
      BulletedHeaderContent(
        iconDrawableRes = imageRes ?: R.drawable.watermelon,
        logoUrl = logoUrl,
        header = headerText,
        bulletTexts = bulletTexts.toImmutableListCompose(),
        actionButtonText = redirectButtonText,
        onActionButtonClick = { sendOutput(SignUpRedirectOutput.ButtonClicked) },
        // The help action is only provided when the input asks for it
        onTopAppBarActionButtonClick = optional(showGetHelpButton) { sendOutput(SignUpRedirectOutput.GetHelpClicked) },
        onCloseClick = { sendOutput(SignUpRedirectOutput.CloseClicked) }
      )
    }
  }

  companion object {
    /**
     * Passed to the base class constructor to identify this screen.
     */
    const val SIGN_UP_REDIRECT_KEY: String = "sign_up_redirect_key"
  }
}
