package com.alleria.wallet.card.impl.addupdatecard

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Data class that holds parsed form data.
 */
@Parcelize
data class CardFormData(
    val address: String,
    val city: String,
    val state: String,
    val zipCode: String,
    val cardNumber: String,
    val expMonth: String,
    val expYear: String,
    val cvc: String,
) : Parcelable {
    /**
     * Built from the card form's entries by key (a missing key gives ""); a four-digit exp_date
     * "MMYY" gets the century inserted, as in StateUpdateDispatcher's kind 2.
     */
    constructor(entries: List<PaymentCardFormEntry>) : this(
        entries.formValue("address"),
        entries.formValue("city"),
        entries.formValue("state"),
        entries.formValue("zip"),
        entries.formValue("card_number"),
        entries.fullExpiry()?.substring(0, 2).orEmpty(),
        entries.fullExpiry()?.substring(2, 6).orEmpty(),
        entries.formValue("security_code"),
    )
}

private fun List<PaymentCardFormEntry>.formValue(key: String): String =
    lastOrNull { it.key == key }?.entryValue.orEmpty()

private fun List<PaymentCardFormEntry>.fullExpiry(): String? =
    lastOrNull { it.key == "exp_date" }?.entryValue
        ?.let { if (it.length == 4) "${it.substring(0, 2)}20${it.substring(2, 4)}" else it }
