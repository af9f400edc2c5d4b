/*
 * Holds the single parcelable DisputeOutput, Finished, that the dispute center returns.
 */
package com.alleria.disputes.api.disputecenter

import app.navigation.DisputeOutput
import kotlinx.parcelize.Parcelize

object DisputeCenterOutput {
  @Parcelize data object Finished : DisputeOutput
}
