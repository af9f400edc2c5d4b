/*
 * Marker type that places action handlers under ViewStateParcelable and declares nothing of its
 * own.
 */
package ui.base;

import app.coordinator.ViewStateParcelable;

public interface ActionHandler extends ViewStateParcelable {
}
