// Stand-in for the unserved Google TapAndPay SDK (com.google.android.gms.tapandpay): only what the app calls.
package com.google.android.gms.tapandpay.issuer;

/** One token in the device wallet. */
public final class TokenInfo {
    private final String issuerTokenId;
    private final int tokenServiceProvider;
    private final int tokenState;

    public TokenInfo(String issuerTokenId, int tokenServiceProvider, int tokenState) {
        this.issuerTokenId = issuerTokenId;
        this.tokenServiceProvider = tokenServiceProvider;
        this.tokenState = tokenState;
    }

    public String getIssuerTokenId() { return issuerTokenId; }

    public int getTokenServiceProvider() { return tokenServiceProvider; }

    public int getTokenState() { return tokenState; }
}
