/*
 * Sealed event type with one data-free, parcelable case, TryAgainClicked.
 */
package com.alleria.generic.api.error

import app.events3.EventMarker
import kotlinx.parcelize.Parcelize

sealed interface GenericErrorOutput : EventMarker {
  @Parcelize
  data object TryAgainClicked : GenericErrorOutput
}
