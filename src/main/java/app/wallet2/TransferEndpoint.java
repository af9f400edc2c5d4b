/*
 * Holds one WalletApi, set at construction, in the final endpoint field.
 */
package app.wallet2;

import app.walletapi.WalletApi;

public final class TransferEndpoint {

    public final WalletApi endpoint;

    public TransferEndpoint(WalletApi walletApi) {
        this.endpoint = walletApi;
    }

}
