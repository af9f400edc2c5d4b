/*
 * Disabled button state with a fixed label resource, shared through one INSTANCE.
 */
package com.alleria.wallet.valsavex.impl.landing;

import buttons.ButtonState;

public final class PendingTransfer extends ButtonState {
    public static final PendingTransfer INSTANCE = new PendingTransfer(false, 2131887512);

    @Override
    public final boolean equals(Object obj) {
        // Any PendingTransfer counts as equal, so even new PendingTransfer(true, 0) equals
        // INSTANCE.
        if (this == obj) {
            return true;
        }
        return obj instanceof PendingTransfer;
    }

    public PendingTransfer(boolean enabled, int labelRes) {
        super(enabled, labelRes);
    }

    @Override
    public final int hashCode() {
        // A fixed value, so hashing agrees with equals for every instance.
        return -1160109877;
    }

    @Override
    public final String toString() {
        return "PendingTransfer";
    }
}
