package milero

/**
 * MileRoAction holding a non-null location id and location name.
 */
data class FinishSuccessfully(
    val locationId: String,
    val locationName: String,
) : MileRoAction
