/*
 * Add-card action carrying a TapAndPayClient, compared by that client.
 */
package com.alleria.wallet.googlepay.impl.addcard

import com.google.android.gms.tapandpay.TapAndPayClient

data class TapAndPayCreateWallet(
    val tapAndPayClient: TapAndPayClient,
) : AddCardToGooglePayAction
