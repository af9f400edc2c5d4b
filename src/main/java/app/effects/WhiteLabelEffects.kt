package app.effects

/** Closes the white-label onboarding. */
data object CloseFlow : RouteEvent

/** Pops the top screen, or closes the onboarding from the first one. */
data object NavigateBack : RouteEvent

/** Opens the log-in; a successful log-in closes the onboarding. */
data object NavigateToLogin : RouteEvent

/** Opens the terms and conditions in a custom tab. */
data object OpenCustomTab : RouteEvent

/** Opens the sign-up link of the white-label partner (the string resource [linkRes]); null does nothing. */
data class OpenLinkResource(val linkRes: Int?) : RouteEvent
