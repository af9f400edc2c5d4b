/*
 * Parcelable holder for the card form's text fields; every field defaults to an empty string, so a
 * new instance is a blank form.
 */
package com.alleria.wallet.card.impl.addupdatecard.entry

import app.coordinator.StateHolder
import kotlinx.parcelize.Parcelize

@Parcelize
data class CardEntryStateHolder(
    val cardNumber: String = "",
    val expirationDate: String = "",
    val securityCode: String = "",
    val address: String = "",
    val city: String = "",
    val state: String = "",
    val zipCode: String = ""
) : StateHolder
