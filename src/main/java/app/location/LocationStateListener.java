/*
 * Marker interface that places location view state under ViewStateParcelable without adding
 * members.
 */
package app.location;

import app.coordinator.ViewStateParcelable;

public interface LocationStateListener
extends ViewStateParcelable {}
