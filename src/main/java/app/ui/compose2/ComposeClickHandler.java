/*
 * Marker interface that adds no members of its own to ViewStateParcelable.
 */
package app.ui.compose2;

import app.coordinator.ViewStateParcelable;

public interface ComposeClickHandler extends ViewStateParcelable {
}
