package com.alleria.wallet.managefunds.api.addfunds

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so the row values can be passed in a Bundle.
 */
@Parcelize
data class ValsaVexRowValues(val isConnected: Boolean, val remainingTransfers: Int) : Parcelable
