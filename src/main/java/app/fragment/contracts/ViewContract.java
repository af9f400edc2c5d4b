/*
 * Marker interface adding nothing beyond the inherited ViewStateParcelable contract.
 */
package app.fragment.contracts;

import app.coordinator.ViewStateParcelable;

public interface ViewContract extends ViewStateParcelable {
}
