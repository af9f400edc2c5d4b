/*
 * Marker subtype of ViewEffect that adds no members of its own.
 */
package app.home.coordinator;

import app.coordinator.ViewEffect;

public interface HomeCoordinatorEffect extends ViewEffect {
}
