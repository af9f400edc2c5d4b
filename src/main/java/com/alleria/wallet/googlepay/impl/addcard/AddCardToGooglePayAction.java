/*
 * Marker for the add-card screen's view effects; it declares no members.
 */
package com.alleria.wallet.googlepay.impl.addcard;

import app.coordinator.ViewEffect;

public interface AddCardToGooglePayAction extends ViewEffect {
}
