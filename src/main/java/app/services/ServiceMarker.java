/*
 * Memberless interface; implementers inherit exactly what ViewStateParcelable requires, nothing
 * more.
 */
package app.services;

import app.coordinator.ViewStateParcelable;

public interface ServiceMarker extends ViewStateParcelable {
}
