package app.home.coordinator

/** Opens the location passcode flow (MileRo) so the user can join a location. */
data object NavigateToMileRoEffect : HomeCoordinatorEffect

/** Shows the dialog telling the user they have no locations. */
data object ShowNoLocationsErrorEffect : HomeCoordinatorEffect
