package location

/**
 * Wraps a location identifier string so it can serve as a DetailType.
 */
data class LocationId (val value: String) : DetailType
