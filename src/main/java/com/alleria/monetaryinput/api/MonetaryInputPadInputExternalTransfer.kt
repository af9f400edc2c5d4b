package com.alleria.monetaryinput.api

import android.os.Parcelable
import com.alleria.models.api.wallet.TransferType
import com.alleria.models.api.wallet.TransferTypes
import kotlinx.parcelize.Parcelize
import monetarypad.MonetaryInputPadInput

/**
 * Unlike Default, it has no title, decimal flag, starting value or limit. It takes transfer types
 * from the wallet models instead, and pillValues is empty unless set.
 */
@Parcelize
data class `MonetaryInputPadInput$ExternalTransfer`(
    val showBack: Boolean,
    val transferTypes: TransferTypes,
    val cardTransferType: TransferType,
    val fundSourceValues: FundSourceValues,
    val pillValues: List<Int> = emptyList(),
) : MonetaryInputPadInput, Parcelable {
    // Reports the short subtype name.
    override fun toString(): String =
        "ExternalTransfer(showBack=$showBack, transferTypes=$transferTypes, " +
            "cardTransferType=$cardTransferType, fundSourceValues=$fundSourceValues, pillValues=$pillValues)"
}
