package com.alleria.monetaryinput.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import monetarypad.MonetaryInputPadInput
import app.messaging.TextSource

/**
 * Parcelable so it can be written to a Parcel. Unless set, startingValue, limit and limitText stay
 * null and pillValues is empty. The amounts are Doubles.
 */
@Parcelize
data class `MonetaryInputPadInput$Default`(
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
