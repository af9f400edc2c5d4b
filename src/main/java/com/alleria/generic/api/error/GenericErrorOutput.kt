package com.alleria.generic.api.error

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface GenericErrorOutput : Parcelable {
  /**
   * Carries no data, so one shared instance serves every retry.
   */
  @Parcelize
  data object TryAgainClicked : GenericErrorOutput
}
