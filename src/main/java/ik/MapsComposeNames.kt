package ik

import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings

// maps-compose (stubs/sdk stand-in) as the shrunk build names it (app/map2/RewardOffersKt).

/** The camera state of a map. */
typealias h_2 = CameraPositionState

/** A map's UI settings. */
typealias U_2 = MapUiSettings

/** MapUiSettings built through its default-argument constructor: mask 507 leaves only myLocationButtonEnabled given. */
fun U_2(myLocationButtonEnabled: Boolean, mask: Int): MapUiSettings = MapUiSettings(myLocationButtonEnabled = myLocationButtonEnabled)

/** MapProperties built through its default-argument constructor with every value at its default. */
fun b0_2(mask: Int): MapProperties = MapProperties()
