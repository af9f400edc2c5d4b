/*
 * Wraps a LatLng as a one-argument function whose constructor picks the behaviour: one variant
 * returns a copy of a RewardsLandingViewState with its camera on that point, the other moves a
 * CameraPositionState there and returns Unit.
 */
package app.map2

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState

class CameraPositionLambda : Function1<Any?, Any?> {

    private val kind: Int
    private val position: LatLng

    // kind 0: reducer that sets cameraPosition on the view state (RewardsLandingViewModel)
    constructor(viewModel: RewardsLandingViewModel, position: LatLng) {
        kind = 0
        this.position = position
    }

    // kind 1: initial position for rememberCameraPositionState
    constructor(position: LatLng) {
        kind = 1
        this.position = position
    }

    override fun invoke(p1: Any?): Any? {
        if (kind == 0) {
            return (p1 as RewardsLandingViewState).copy(
                cameraPosition = CameraPosition(position, 9.0f, 0.0f, 0.0f),
            )
        }

        val mapState = p1 as CameraPositionState
        // Zoom 13 here, against zoom 9 with zero tilt and bearing in the view-state branch.
        val cameraPosition = CameraPosition.fromLatLngZoom(position, 13.0f)
        mapState.position = cameraPosition
        return Unit
    }
}
