/*
 * Holds the Persona screen's loading flag and inquiry URI, which stays null until a fetch
 * succeeds.
 */
package app.onboarding.persona

import app.coordinator.ViewState

data class PersonaViewState(
    val isLoading: Boolean,
    val uriString: String?
) : ViewState
