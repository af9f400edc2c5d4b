package milero

import com.alleria.onboarding.locations.api.locationpasscode.LocationPasscodeInput

/**
 * MileRoAction holding the LocationPasscodeInput for the passcode step.
 */
data class NavigateToLocationPasscode(
    val input: LocationPasscodeInput
) : MileRoAction
