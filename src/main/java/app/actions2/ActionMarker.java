/*
 * Declares no members; it only adds the ViewStateParcelable supertype to implementers.
 */
package app.actions2;

import app.coordinator.ViewStateParcelable;

public interface ActionMarker extends ViewStateParcelable {
}
