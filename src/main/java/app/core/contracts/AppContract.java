/*
 * Marker interface that only extends ViewStateParcelable and declares nothing more.
 */
package app.core.contracts;

import app.coordinator.ViewStateParcelable;

public interface AppContract extends ViewStateParcelable {
}
