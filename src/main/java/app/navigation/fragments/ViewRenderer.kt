/*
 * Adds renderViewState to effect handling, so an implementer also draws a ViewState.
 */
package app.navigation.fragments

import app.coordinator.ViewState

interface ViewRenderer : ViewEffectHandler {
    fun renderViewState(viewState: ViewState)
}
