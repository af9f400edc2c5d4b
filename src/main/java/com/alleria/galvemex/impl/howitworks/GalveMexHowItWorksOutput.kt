package com.alleria.galvemex.impl.howitworks

import app.ui.dispatch2.FragmentCallback
import kotlinx.parcelize.Parcelize

/** Outputs of the how-it-works screen. */
internal interface GalveMexHowItWorksOutput {
  /** Callback for when user dismisses the screen. */
  @Parcelize
  data object CloseClicked : FragmentCallback
}
