/*
 * Rewards event for a full-screen map click, carrying the camera position.
 */
package app.map2

import com.google.android.gms.maps.model.CameraPosition

data class HandleMapFullScreenClick(
    val cameraPosition: CameraPosition
) : RewardsEvent
