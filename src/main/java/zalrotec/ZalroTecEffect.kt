package zalrotec

import app.coordinator.ViewEffect
import app.zalrotec.LocatorEvent
import com.alleria.wallet.atm.api.limits.coordinator.AtmLimitsCoordinatorOutput

/** A one-off effect the ATM locator's view model sends to its screen (ZalroTecFragment). */
sealed interface ZalroTecEffect : ViewEffect

/** Ask for location access (the screen requests it when it is neither held nor due a rationale). */
data object CheckLocationPermission : ZalroTecEffect

/** Re-read the location permission and report it back as [LocationPermissionChanged]. */
data object RefreshLocationPermission : ZalroTecEffect

/** Open the directions app at [locationUriString]. */
data class LaunchDirections(val locationUriString: String) : ZalroTecEffect

/** Open the ATM limits flow (its result comes back as [AtmLimitsResultReceived]). */
data object NavigateToAtmLimits : ZalroTecEffect

/** Location access was refused for good: offer the app settings. */
data object ShowNeverAskAgainDialog : ZalroTecEffect

/** Leave the locator (the screen sends its Finish output). */
data object CloseLocator : ZalroTecEffect

/** The screen was resumed; [hasLocationPermission] is the permission as it stands now. */
data class ScreenResumed(val hasLocationPermission: Boolean) : LocatorEvent

/** The location permission as the screen re-read it. */
data class LocationPermissionChanged(val hasLocationPermission: Boolean) : LocatorEvent

/** The ATM limits flow finished with [result]. */
data class AtmLimitsResultReceived(val result: AtmLimitsCoordinatorOutput.Finish) : LocatorEvent
