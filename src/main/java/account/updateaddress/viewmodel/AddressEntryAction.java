/*
 * Marker interface with no members for the address-update flow's view effects.
 */
package account.updateaddress.viewmodel;

import app.coordinator.ViewEffect;

public interface AddressEntryAction extends ViewEffect {
}
