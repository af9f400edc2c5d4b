package app.flow;

import app.coordinator.ViewEffect;

/**
 * Marker for one-shot events, delivered as ViewEffect values.
 */
public interface ViewEvent extends ViewEffect {
}
