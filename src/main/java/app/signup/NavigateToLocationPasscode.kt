/*
 * Immutable NavigationEvent that carries one required location id string.
 */
package app.signup

internal data class NavigateToLocationPasscode(
    val locationId: String,
) : NavigationEvent
