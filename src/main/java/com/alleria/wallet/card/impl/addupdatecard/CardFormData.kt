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
) : Parcelable
