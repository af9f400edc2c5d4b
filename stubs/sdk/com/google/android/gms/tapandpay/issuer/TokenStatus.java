// Stand-in for the unserved Google TapAndPay SDK (com.google.android.gms.tapandpay): only what the app calls.
package com.google.android.gms.tapandpay.issuer;

/** A token's state in the device wallet and whether it is the default for payments. */
public final class TokenStatus {
    private final int tokenState;
    private final boolean isSelected;

    public TokenStatus(int tokenState, boolean isSelected) {
        this.tokenState = tokenState;
        this.isSelected = isSelected;
    }

    public int getTokenState() { return tokenState; }

    public boolean isSelected() { return isSelected; }
}
