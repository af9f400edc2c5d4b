/*
 * Disabled button state with a fixed label resource, shared through one INSTANCE.
 */
package com.alleria.wallet.valsavex.impl.landing;

import buttons.ButtonState;

public final class TransferIncomplete extends ButtonState {
    public static final TransferIncomplete INSTANCE = new TransferIncomplete(false, 2131887904);

    @Override
    public final boolean equals(Object obj) {
        // Equality checks only the type, so enabled and labelRes never change the result; new
        // TransferIncomplete(true, 1) equals INSTANCE.
        if (this == obj) {
            return true;
        }
        return obj instanceof TransferIncomplete;
    }

    public TransferIncomplete(boolean enabled, int labelRes) {
        super(enabled, labelRes);
    }

    @Override
    public final int hashCode() {
        // Constant for every instance, which matches the type-only equals.
        return 1389860064;
    }

    @Override
    public final String toString() {
        return "TransferIncomplete";
    }
}
