package milero

/**
 * Immutable ErrorAction holding only a location id. Equality compares that id.
 */
internal data class CheckIfPasscodeRequiredAndRosterMatch(val locationId: String) : ErrorAction
