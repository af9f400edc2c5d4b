package app.parcels

/**
 * A tagged-field parcel record (field 1 a string, field 2 an int), as TypedParcelCreator kind 4
 * reads it.
 */
data class StringIntPair(
    val stringField: String?,
    val intField: Int,
)
