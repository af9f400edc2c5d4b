/*
 * Marker interface for UI states that adds nothing to ViewStateParcelable.
 */
package app.ui.state;

import app.coordinator.ViewStateParcelable;

public interface UiStateMarker extends ViewStateParcelable {
}
