package app.home.coordinator

/** Starts the home screen from scratch: user details, locations, navigation tabs. */
internal data object Initialize : HomeCoordinatorEvent

/** Starts the home screen on the location the caller chose. */
internal data class SelectLocationId(val locationId: String) : HomeCoordinatorEvent

/** Fetches the user's locations from the back end. */
internal data object SyncLocations : HomeCoordinatorEvent

/** Uses the locations stored on the device. */
internal data object LoadLocalLocations : HomeCoordinatorEvent

/** Fetches the bottom-navigation settings of a location; [hasCachedSettings]: stored ones are already shown. */
internal data class FetchNavigationSettings(
    val locationId: String,
    val hasCachedSettings: Boolean,
) : HomeCoordinatorEvent
