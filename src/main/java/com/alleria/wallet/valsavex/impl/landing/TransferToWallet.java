/*
 * Button state for the transfer-to-wallet label, exposed as INSTANCE, which is built with true and
 * the label's string resource.
 */
package com.alleria.wallet.valsavex.impl.landing;

import com.alleria.wallet.valsavex.impl.R;

public final class TransferToWallet extends buttons.ButtonState {
    public static final TransferToWallet INSTANCE = new TransferToWallet(true, R.string.label_valsavex_checkbalance_transfer_to_wallet);

    public TransferToWallet(boolean z3, int i4) {
        super(z3, i4);
    }

    /**
     * Equality checks the type only, so instances made with other flags or labels still compare
     * equal to INSTANCE.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TransferToWallet)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 1021807190;
    }

    public String toString() {
        return "TransferToWallet";
    }
}
