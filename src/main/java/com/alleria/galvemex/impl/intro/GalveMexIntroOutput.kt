package com.alleria.galvemex.impl.intro

import kotlinx.parcelize.Parcelize
import app.coordinator.ViewStateParcelable

/** Outputs of the benefits marketplace intro screen. */
internal sealed interface GalveMexIntroOutput : ViewStateParcelable {
  /** Callback for when user dismisses the onboarding. */
  @Parcelize
  data object CloseClicked : GalveMexIntroOutput

  /** Callback for when user taps get started. */
  @Parcelize
  data object GetStartedClicked : GalveMexIntroOutput
}
