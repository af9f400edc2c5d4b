package com.alleria.onboarding.base.api.persona

import app.coordinator.ViewStateParcelable

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Describes the outputs returned, sent or emitted from the Persona created inquiry screen.
 */
public sealed interface PersonaOutput : ViewStateParcelable {
  /**
   * The inquiry was completed.
   */
  @Parcelize
  public data class Finished(
    val inquiryId: String?
  ) : PersonaOutput

  /**
   * The inquiry was canceled.
   */
  @Parcelize
  public data object Canceled : PersonaOutput
}
