package util

/**
 * The region a user's location is in: the two-letter code (US state or territory, e.g. "PR") read
 * from the location's address; "" when the address names none.
 */
data class Region(val code: String)

/**
 * The region of this code (any case). [isDebug] is the build's debug flag; the region is read the
 * same way in both (the add funds sheet passes false).
 */
@Suppress("UNUSED_PARAMETER")
fun String.toRegion(isDebug: Boolean): Region = Region(trim().uppercase())
