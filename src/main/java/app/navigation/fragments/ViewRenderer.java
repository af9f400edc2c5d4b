package app.navigation.fragments;

import app.coordinator.ViewState;

/**
 * Implementors must both render whole view states and handle one-off effects.
 */
public interface ViewRenderer extends ViewEffectHandler {
    void renderViewState(ViewState viewState);
}
