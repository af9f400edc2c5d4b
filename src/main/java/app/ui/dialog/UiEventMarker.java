/*
 * Marker interface for UI events that adds nothing to ViewStateParcelable.
 */
package app.ui.dialog;

import app.coordinator.ViewStateParcelable;

public interface UiEventMarker extends ViewStateParcelable {
}
