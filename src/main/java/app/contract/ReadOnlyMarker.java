/*
 * Marker type: a ScreenInput subtype that adds no members of its own.
 */
package app.contract;

import app.coordinator.ScreenInput;

public interface ReadOnlyMarker extends ScreenInput {
}
