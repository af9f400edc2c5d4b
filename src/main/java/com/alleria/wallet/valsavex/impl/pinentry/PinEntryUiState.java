/*
 * Marker interface extending ViewStateParcelable for pin-entry screen states.
 */
package com.alleria.wallet.valsavex.impl.pinentry;

import app.coordinator.ViewStateParcelable;

public interface PinEntryUiState extends ViewStateParcelable {
}
