/*
 * A Parcelable EwaTransactionItem variant that pairs an EwaTransaction with its date as
 * preformatted text.
 */
package com.alleria.ewa.core.api.model

import com.alleria.models.api.ewa.EwaTransaction
import kotlinx.parcelize.Parcelize

@Parcelize
data class Transaction(
    val formattedDate: String,
    val transaction: EwaTransaction,
) : EwaTransactionItem()
