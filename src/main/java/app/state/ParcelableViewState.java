/*
 * Adds no members of its own; implementers meet Parcelable through ViewStateParcelable.
 */
package app.state;

import app.coordinator.ViewStateParcelable;

public interface ParcelableViewState extends ViewStateParcelable {
}
