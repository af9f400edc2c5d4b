/*
 * Navigation event to SSN entry that carries only an account reference token string.
 */
package app.weltafen.coordinator

data class NavigateToSsnEntry(val accountReferenceToken: String) : SignUpNavigationEvent
