package app.onboarding.nolocations

/** An effect of the no-locations coordinator, under the name its activity uses. */
typealias NoLocationsEffect = SettingsStore

/** The user has no work location: the screen that says so. */
data object ShowNoLocations : NoLocationsEffect

/** The user has a work location: the home screen opens. */
data object NavigateToHome : NoLocationsEffect
