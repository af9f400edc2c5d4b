/*
 * Marker subtype of ViewStateParcelable that adds no members of its own.
 */
package app.home.coordinator;

import app.coordinator.ViewStateParcelable;

public interface HomeCoordinatorOutput extends ViewStateParcelable {
}
