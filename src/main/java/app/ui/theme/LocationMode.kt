package app.ui.theme

/**
 * Which flow the organisation/location search runs in. It travels in screen inputs and is
 * written to parcels by name.
 */
enum class LocationMode {
    /** Choosing an employer location while signing up. */
    SignUp,
}
