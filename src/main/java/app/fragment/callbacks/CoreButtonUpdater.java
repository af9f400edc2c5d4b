/*
 * Marker interface adding nothing beyond the inherited ViewStateParcelable contract.
 */
package app.fragment.callbacks;

import app.coordinator.ViewStateParcelable;

public interface CoreButtonUpdater extends ViewStateParcelable {

}
