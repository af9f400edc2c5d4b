package app.passcode

/**
 * Where an organization asks for its location passcode: for the organization as a whole, for every
 * location, or for selected locations only.
 */
enum class PasscodeRequirement {
    ORGANIZATION,
    ALL_LOCATIONS,
    SELECTED_LOCATIONS,
}
