/*
 * Marker interface placing pin-entry actions under the ViewEffect contract.
 */
package com.alleria.wallet.valsavex.impl.pinentry;

import app.coordinator.ViewEffect;

public interface PinEntryAction extends ViewEffect {
}
