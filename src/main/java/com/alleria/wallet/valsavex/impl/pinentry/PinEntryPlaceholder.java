package com.alleria.wallet.valsavex.impl.pinentry;

/**
 * Has no members and cannot be used to hold anything.
 */
public final class PinEntryPlaceholder {
}
