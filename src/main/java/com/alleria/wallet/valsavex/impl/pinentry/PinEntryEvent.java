package com.alleria.wallet.valsavex.impl.pinentry;

/**
 * Marker for inputs to the PIN entry screen.
 */
public interface PinEntryEvent {
}
