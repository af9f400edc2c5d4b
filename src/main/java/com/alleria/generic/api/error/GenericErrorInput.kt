/*
 * Parcelable screen input that wraps a single DialogContent value.
 */
package com.alleria.generic.api.error

import app.coordinator.ScreenInput
import kotlinx.parcelize.Parcelize
import app.messaging.DialogContent

@Parcelize
data class GenericErrorInput(
  val errorContent: DialogContent,
) : ScreenInput
