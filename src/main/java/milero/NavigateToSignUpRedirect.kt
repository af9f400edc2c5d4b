package milero

/**
 * MileRoAction holding an organization name and a logo URL that may be null.
 */
data class NavigateToSignUpRedirect(
    val organizationName: String,
    val logoUrl: String?
) : MileRoAction
