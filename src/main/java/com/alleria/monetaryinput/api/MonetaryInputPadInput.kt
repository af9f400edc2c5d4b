/*
 * Defines the two ways a screen can open the monetary input pad, as Parcelable data classes under
 * the ScreenInput contract, so an input can travel in a bundle. Both carry showBack,
 * fundSourceValues and pillValues. @Parcelize builds the parcel code from the constructor
 * properties, so adding a property extends the parcel format with no hand-written code.
 */
package com.alleria.monetaryinput.api

import android.os.Parcelable
import app.coordinator.ScreenInput
import app.messaging.TextSource
import com.alleria.models.api.wallet.TransferType
import com.alleria.models.api.wallet.TransferTypes
import kotlinx.parcelize.Parcelize

/**
 * What the monetary input pad is opened with: a plain amount entry ([Default]) or an external
 * transfer with its transfer types ([ExternalTransfer]).
 */
sealed interface MonetaryInputPadInput : ScreenInput {
    /**
     * startingValue, limit and limitText default to null and pillValues to an empty list, so a
     * caller only has to supply the two flags, the title and fundSourceValues.
     */
    @Parcelize
    data class Default(
        val showBack: Boolean,
        val showDecimal: Boolean,
        val titleStringOrRes: TextSource,
        val startingValue: Double? = null,
        val limit: Double? = null,
        val fundSourceValues: FundSourceValues,
        val pillValues: List<Int> = emptyList(),
        val limitText: TextSource? = null,
    ) : MonetaryInputPadInput, Parcelable {
        // Reports the short subtype name.
        override fun toString(): String =
            "Default(showBack=$showBack, showDecimal=$showDecimal, titleStringOrRes=$titleStringOrRes, " +
                "startingValue=$startingValue, limit=$limit, fundSourceValues=$fundSourceValues, " +
                "pillValues=$pillValues, limitText=$limitText)"
    }

    /**
     * Unlike Default, it has no title, starting value or limit; it carries the available
     * transferTypes plus a separate cardTransferType.
     */
    @Parcelize
    data class ExternalTransfer(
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
}
