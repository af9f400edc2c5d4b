package maps

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState

/**
 * The camera of a view model's map, kept by the view model across its states: [update] sets the
 * position outright, [animateTo] moves the attached map to a point at the current zoom. The map
 * composable drives [cameraPositionState].
 */
class MapCameraState(position: CameraPosition) {

    val cameraPositionState = CameraPositionState(position)

    fun position(): CameraPosition = cameraPositionState.position

    fun update(position: CameraPosition) {
        cameraPositionState.position = position
    }

    suspend fun animateTo(target: LatLng) {
        cameraPositionState.animate(CameraUpdateFactory.newLatLng(target))
    }
}
