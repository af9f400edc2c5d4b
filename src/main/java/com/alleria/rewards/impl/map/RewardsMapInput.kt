/*
 * Parcelable screen input that carries the map camera position to the rewards map screen.
 */
package com.alleria.rewards.impl.map

import android.os.Parcelable
import com.google.android.gms.maps.model.CameraPosition
import kotlinx.parcelize.Parcelize
import app.coordinator.ScreenInput

@Parcelize
data class RewardsMapInput(
  val cameraPosition: CameraPosition
) : Parcelable, ScreenInput
