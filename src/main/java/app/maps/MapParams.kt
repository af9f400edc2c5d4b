package app.maps

import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings

/** The cash deposit map's names for the maps-compose camera state, map properties and UI settings. */
typealias MapCameraState = CameraPositionState

typealias CashDepositCameraParams = MapProperties

typealias MapControls = MapUiSettings
