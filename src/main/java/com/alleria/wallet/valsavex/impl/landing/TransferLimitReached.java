/*
 * Disabled button state with a fixed label resource, shared through one INSTANCE.
 */
package com.alleria.wallet.valsavex.impl.landing;

import buttons.ButtonState;

public final class TransferLimitReached extends ButtonState {
    public static final TransferLimitReached INSTANCE = new TransferLimitReached(false, 2131887907);

    @Override
    public final boolean equals(Object obj) {
        // Checks only the type, so new TransferLimitReached(true, 5) still equals INSTANCE
        // whatever fields it has.
        if (this == obj) {
            return true;
        }
        return obj instanceof TransferLimitReached;
    }

    public TransferLimitReached(boolean enabled, int labelRes) {
        super(enabled, labelRes);
    }

    @Override
    public final int hashCode() {
        // One fixed hash for all instances, which fits the type-only equals.
        return -752714727;
    }

    @Override
    public final String toString() {
        return "TransferLimitReached";
    }
}
