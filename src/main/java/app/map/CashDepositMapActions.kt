package app.map

/** The map is ready: the view model decides whether to ask for location access or only read it. */
object MapReady : ConfirmedTotal

/** The user closed the selected merchant's details: the selection is cleared. */
object CloseMerchantDetails : ConfirmedTotal

/** The user asked to move to their own location (asks for the permission when it is missing). */
object CurrentLocationClicked : ConfirmedTotal

/** The screen re-read the location permission (on resume); dropped until the map is set up. */
data class LocationServicesChanged(val enabled: Boolean) : ConfirmedTotal

/** Sets the map up once the permission is known; the view model sends it to itself. */
data class InitializeWithPermission(val flag: Boolean) : ConfirmedTotal

/** The permission changed after the map was set up; the view model sends it to itself. */
data class LocationPermissionToggled(val flag: Boolean) : ConfirmedTotal

/** The screen reads the current permission (without asking) and reports it back. */
object CheckPermissionAndInitialize : DefaultUiState

/** The screen asks the user for location access and reports the result back. */
object CheckLocationPermission : DefaultUiState

/** Location access was refused before: the screen explains why it is needed and offers settings. */
object ShowLocationRationale : DefaultUiState

/** The cash deposit map fragment names the effect type so. */
typealias CashDepositMapEffect = DefaultUiState
