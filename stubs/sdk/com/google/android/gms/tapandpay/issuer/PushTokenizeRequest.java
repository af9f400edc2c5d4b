// Stand-in for the unserved Google TapAndPay SDK (com.google.android.gms.tapandpay): only what the app calls.
package com.google.android.gms.tapandpay.issuer;

/** What the issuer hands the wallet to add a card: network, provider, opaque payment card, display data. */
public final class PushTokenizeRequest {
    public final int network;
    public final int tokenServiceProvider;
    public final byte[] opaquePaymentCard;
    public final String lastDigits;
    public final String displayName;
    public final UserAddress userAddress;
    public final boolean isTransit;
    public final int[] supportedTokenizationTypes;
    public final String cardArtUri;

    public PushTokenizeRequest(int network, int tokenServiceProvider, byte[] opaquePaymentCard,
            String lastDigits, String displayName, UserAddress userAddress, boolean isTransit,
            int[] supportedTokenizationTypes, String cardArtUri) {
        this.network = network;
        this.tokenServiceProvider = tokenServiceProvider;
        this.opaquePaymentCard = opaquePaymentCard;
        this.lastDigits = lastDigits;
        this.displayName = displayName;
        this.userAddress = userAddress;
        this.isTransit = isTransit;
        this.supportedTokenizationTypes = supportedTokenizationTypes;
        this.cardArtUri = cardArtUri;
    }
}
