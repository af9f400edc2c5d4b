/*
 * Marker interface that adds no members to ViewStateParcelable.
 */
package app.address.state;

import app.coordinator.ViewStateParcelable;

public interface AddressFormHolder extends ViewStateParcelable {
}
