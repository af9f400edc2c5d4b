package com.alleria.onboarding.base.api.redirect

import android.os.Parcelable
import app.coordinator.ViewStateParcelable
import kotlinx.parcelize.Parcelize

/**
 * Describes the outputs returned, sent or emitted from the Sign Up Redirect screen.
 */
internal sealed interface SignUpRedirectOutput : ViewStateParcelable {
  /**
   * Indicates that the redirect button was clicked.
   */
  @Parcelize
  data object ButtonClicked : SignUpRedirectOutput

  /**
   * Indicates that the help was clicked.
   */
  @Parcelize
  data object GetHelpClicked : SignUpRedirectOutput

  /**
   * Indicates that the close button was clicked.
   */
  @Parcelize
  data object CloseClicked : SignUpRedirectOutput
}
