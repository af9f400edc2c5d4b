/*
 * Empty subinterface of ViewStateParcelable; implementing it requires nothing beyond that type.
 */
package app.events3;

import app.coordinator.ViewStateParcelable;

public interface EventMarker extends ViewStateParcelable {
}
