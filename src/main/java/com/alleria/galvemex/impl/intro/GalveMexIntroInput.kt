package com.alleria.galvemex.impl.intro

import app.coordinator.ScreenInput
import kotlinx.parcelize.Parcelize

/** Input for the benefits marketplace intro screen. */
@Parcelize
data class GalveMexIntroInput(
  val showClose: Boolean = false
) : ScreenInput
