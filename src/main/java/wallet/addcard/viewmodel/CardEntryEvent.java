/*
 * Marker interface narrowing ViewEffect to card entry events; no members.
 */
package wallet.addcard.viewmodel;

import app.coordinator.ViewEffect;

public interface CardEntryEvent extends ViewEffect {
}
