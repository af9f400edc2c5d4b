/*
 * One parcelable form field: its key, whether it passed validation, and its entered text.
 */
package com.alleria.wallet.card.impl.addupdatecard

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentCardFormEntry(
    val key: String,
    val isValid: Boolean,
    val entryValue: String,
) : Parcelable
