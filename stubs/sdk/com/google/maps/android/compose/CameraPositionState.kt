// Stand-in for the unserved maps-compose library (com.google.maps.android.compose): only what the app calls.
package com.google.maps.android.compose

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

/** The camera of a map screen: its current [position], observable by Compose. */
class CameraPositionState(
    position: CameraPosition = CameraPosition(LatLng(0.0, 0.0), 0f, 0f, 0f)
) {
    /** The map this state drives, once a map screen has attached it. */
    var map: GoogleMap? = null

    var position: CameraPosition by mutableStateOf(position)

    /** As in maps-compose: true while the camera is moving (a gesture or an animation). */
    var isMoving: Boolean by mutableStateOf(false)
        internal set

    /** As in maps-compose: the attached map's projection (its visible region), null before one is attached. */
    val projection: Projection?
        get() = map?.projection

    /**
     * Moves the camera of the attached map and takes up its new position (the stand-in moves at
     * once, without the animation). Without an attached map the update cannot be resolved, and the
     * position stays as it is.
     */
    suspend fun animate(update: CameraUpdate, durationMs: Int = Int.MAX_VALUE) {
        val attached = map ?: return
        attached.moveCamera(update)
        position = attached.cameraPosition
    }

    /**
     * Moves the camera of the attached map at once and takes up its new position. Without an
     * attached map the update cannot be resolved, and the position stays as it is.
     */
    fun move(update: CameraUpdate) {
        val attached = map ?: return
        attached.moveCamera(update)
        position = attached.cameraPosition
    }
}
