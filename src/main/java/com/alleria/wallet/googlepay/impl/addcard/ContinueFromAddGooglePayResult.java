/*
 * Action value wrapping one int result code; equality, hash and string form depend only on it.
 */
package com.alleria.wallet.googlepay.impl.addcard;

public final class ContinueFromAddGooglePayResult implements AddCardAction {
    public final int resultCode;

    public ContinueFromAddGooglePayResult(int i) {
        this.resultCode = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContinueFromAddGooglePayResult)) {
            return false;
        }
        // Compares only resultCode, so ContinueFromAddGooglePayResult(-1) equals any other
        // instance built with -1.
        if (this.resultCode != ((ContinueFromAddGooglePayResult) obj).resultCode) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals: equal codes give equal hashes.
        return Integer.hashCode(this.resultCode);
    }

    @Override
    public final String toString() {
        return "ContinueFromAddGooglePayResult(resultCode=" + this.resultCode + ")";
    }
}
