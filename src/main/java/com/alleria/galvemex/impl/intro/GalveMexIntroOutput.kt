package com.alleria.galvemex.impl.intro

import kotlinx.parcelize.Parcelize
import onboarding.OnboardingOutput

/** Outputs of the benefits marketplace intro screen. */
internal interface GalveMexIntroOutput {
  /** Callback for when user dismisses the onboarding. */
  @Parcelize
  data object CloseClicked : OnboardingOutput

  /** Callback for when user taps get started. */
  @Parcelize
  data object GetStartedClicked : OnboardingOutput
}
