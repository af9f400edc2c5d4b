package com.alleria.galvemex.impl.howitworks

import app.coordinator.ViewStateParcelable
import kotlinx.parcelize.Parcelize

/** Outputs of the how-it-works screen. */
internal sealed interface GalveMexHowItWorksOutput : ViewStateParcelable {
  /** Callback for when user dismisses the screen. */
  @Parcelize
  data object CloseClicked : GalveMexHowItWorksOutput
}
