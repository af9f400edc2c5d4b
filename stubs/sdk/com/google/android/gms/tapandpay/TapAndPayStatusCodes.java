// Stand-in for the unserved Google TapAndPay SDK (com.google.android.gms.tapandpay): only what the app calls.
package com.google.android.gms.tapandpay;

/** Status codes the Tap and Pay calls fail with. */
public final class TapAndPayStatusCodes {
    public static final int TAP_AND_PAY_NO_ACTIVE_WALLET = 15002;
    public static final int TAP_AND_PAY_TOKEN_NOT_FOUND = 15003;
    public static final int TAP_AND_PAY_INVALID_TOKEN_STATE = 15004;
    public static final int TAP_AND_PAY_UNAVAILABLE = 15009;

    private TapAndPayStatusCodes() {}
}
