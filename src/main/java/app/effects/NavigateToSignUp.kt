/*
 * Route event that asks for sign-up and carries the partner's optional redirect resources.
 */
package app.effects

data class NavigateToSignUp(
    val signUpRedirectImageRes: Int?,
    val signUpRedirectLinkRes: Int?,
) : RouteEvent
