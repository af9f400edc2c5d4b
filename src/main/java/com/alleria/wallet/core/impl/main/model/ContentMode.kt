/*
 * A parcelable choice between cash-flow content and transactions content, each a singleton.
 */
package com.alleria.wallet.core.impl.main.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

internal sealed interface ContentMode : Parcelable {

    @Parcelize
    data object CashFlowContent : ContentMode

    @Parcelize
    data object TransactionsContent : ContentMode

}
