package com.alleria.wallet.managefunds.api.addfunds

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The kinds of rows the add funds sheet shows. */
sealed interface AddFundsRowType {
    sealed interface AddFundsItem : AddFundsRowType {
        sealed interface ValsaVex : AddFundsItem {
            /**
             * Parcelable so the row values can be passed in a Bundle.
             */
            @Parcelize
            data class ValsaVexRowValues(val isConnected: Boolean, val remainingTransfers: Int) : Parcelable
        }
    }
}
