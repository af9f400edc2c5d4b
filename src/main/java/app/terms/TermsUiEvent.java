package app.terms;

import app.coordinator.ViewEffect;

/**
 * Marker for one-shot terms events, delivered as ViewEffect values.
 */
public interface TermsUiEvent extends ViewEffect {
}
