package search

import app.jalrotor.DialogEffect
import app.jalrotor.LocationSearchEffect

/** The location search view was created; whether location access is granted at that point. */
data class ViewCreated(val isLocationPermissionGranted: Boolean) : DialogEffect

/** Location access as last read (on resume, or after the permission request or its rationale). */
data class LocationPermissionState(val isLocationGranted: Boolean) : DialogEffect

/** Asks the fragment to check location access and request it (with its rationale when due). */
data object CheckLocationPermissions : LocationSearchEffect

/** An error dialog of the location search. */
data object ShowErrorDialog : LocationSearchEffect
