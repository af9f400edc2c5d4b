package location

/**
 * How a user names the place they work: a location id ([LocationId]) or a numeric organization id
 * ([NumericLocationId]) that is later replaced by that organization's default location.
 */
sealed interface LocationIdentifier

/** A numeric organization id entered in place of a location id. */
data class NumericLocationId(val id: Long) : LocationIdentifier
