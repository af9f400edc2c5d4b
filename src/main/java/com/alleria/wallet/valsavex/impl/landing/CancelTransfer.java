/*
 * Immutable landing event carrying one boolean, doInBackground. Equality, hashing and toString all
 * come from that one field, so two instances with the same flag are interchangeable in comparisons
 * or as map keys.
 */
package com.alleria.wallet.valsavex.impl.landing;

import androidx.fragment.app.L0_2;

public final class CancelTransfer implements LandingEvent {
    public final boolean doInBackground;

    public CancelTransfer(boolean z) {
        this.doInBackground = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CancelTransfer)) {
            return false;
        }
        CancelTransfer cancelTransfer = (CancelTransfer) obj;
        return this.doInBackground == cancelTransfer.doInBackground;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.doInBackground);
    }

    public final String toString() {
        // The prefix, the closing parenthesis and the flag are handed to L0_2.p.
        return L0_2.p("CancelTransfer(doInBackground=", ")", this.doInBackground);
    }
}
