/*
 * Holds two parcelable DisputeInfo singletons, Intake and Cases, that callers pass as screen
 * input.
 */
package com.alleria.disputes.api.disputecenter

import app.navigation.DisputeInfo
import kotlinx.parcelize.Parcelize

object DisputeCenterInput {
  @Parcelize
  data object Intake : DisputeInfo()

  @Parcelize
  data object Cases : DisputeInfo()
}
