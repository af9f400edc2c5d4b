package app.map

import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings

/** The map screens' names for the maps-compose camera, properties and UI settings. */
typealias MapCameraState = CameraPositionState

typealias MapOptions = MapProperties

typealias MapUiOptions = MapUiSettings
