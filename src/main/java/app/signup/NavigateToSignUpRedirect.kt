/*
 * Immutable NavigationEvent with a required org name and an optional logo URL.
 */
package app.signup

internal data class NavigateToSignUpRedirect(
    val orgName: String,
    val logoUrl: String?,
) : NavigationEvent
