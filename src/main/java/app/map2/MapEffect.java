/*
 * Memberless interface extending ViewStateParcelable, adding no methods of its own.
 */
package app.map2;

import app.coordinator.ViewStateParcelable;

public interface MapEffect extends ViewStateParcelable {
}
