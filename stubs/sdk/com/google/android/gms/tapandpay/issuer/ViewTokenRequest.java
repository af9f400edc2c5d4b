// Stand-in for the unserved Google TapAndPay SDK (com.google.android.gms.tapandpay): only what the app calls.
package com.google.android.gms.tapandpay.issuer;

/** Asks the wallet to show one token. */
public final class ViewTokenRequest {
    private final String issuerTokenId;
    private final int tokenServiceProvider;

    private ViewTokenRequest(String issuerTokenId, int tokenServiceProvider) {
        this.issuerTokenId = issuerTokenId;
        this.tokenServiceProvider = tokenServiceProvider;
    }

    public String getIssuerTokenId() { return issuerTokenId; }

    public int getTokenServiceProvider() { return tokenServiceProvider; }

    public static final class Builder {
        private String issuerTokenId;
        private int tokenServiceProvider;

        public Builder setIssuerTokenId(String issuerTokenId) {
            this.issuerTokenId = issuerTokenId;
            return this;
        }

        public Builder setTokenServiceProvider(int tokenServiceProvider) {
            this.tokenServiceProvider = tokenServiceProvider;
            return this;
        }

        public ViewTokenRequest build() {
            return new ViewTokenRequest(issuerTokenId, tokenServiceProvider);
        }
    }
}
