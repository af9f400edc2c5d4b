/*
 * Wraps a TapAndPayClient so it can be passed around as one object.
 */
package app.wallet2

import com.google.android.gms.tapandpay.TapAndPayClient

internal class TapAndPayClientHolder(
    val tapAndPayClient: TapAndPayClient
)
