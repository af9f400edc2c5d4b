package com.alleria.monetaryinput.impl

import com.alleria.models.api.wallet.TransferType
import com.alleria.models.api.wallet.TransferTypes
import com.alleria.monetaryinput.api.FundSourceValues
import app.coordinator.StateHolder
import kotlinx.parcelize.Parcelize
import app.messaging.TextSource

/**
 * Parcelable state of the monetary input pad.
 */
@Parcelize
data class MonetaryInputPadStateHolder(
    val cardTransferType: TransferType?,
    val transferTypes: TransferTypes?,
    val showBack: Boolean,
    val showDecimal: Boolean,
    val limit: Double,
    val startingValue: Double,
    val title: TextSource?,
    val hasTransferFee: Boolean,
    val pillValues: List<Int>,
    val fundSourceValues : FundSourceValues,
    val limitText: TextSource,
): StateHolder
