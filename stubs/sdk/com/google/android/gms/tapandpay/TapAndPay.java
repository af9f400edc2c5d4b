// Stand-in for the unserved Google TapAndPay SDK (com.google.android.gms.tapandpay): only what the app calls.
package com.google.android.gms.tapandpay;

import android.content.Context;

/** Entry point: hands out the client and names the token providers, networks and token states. */
public final class TapAndPay {
    public static final int TOKEN_PROVIDER_MASTERCARD = 3;
    public static final int CARD_NETWORK_MASTERCARD = 3;

    public static final int TOKEN_STATE_UNTOKENIZED = 1;
    public static final int TOKEN_STATE_PENDING = 2;
    public static final int TOKEN_STATE_NEEDS_IDENTITY_VERIFICATION = 3;
    public static final int TOKEN_STATE_SUSPENDED = 4;
    public static final int TOKEN_STATE_ACTIVE = 5;

    private TapAndPay() {}

    public static TapAndPayClient getClient(Context context) {
        return new TapAndPayClient(context);
    }
}
