/*
 * Wraps one transaction as a landing list entry, and toString embeds the transaction's own text.
 */
package com.alleria.wallet.savings.impl.landing

import com.alleria.models.api.wallet.Transaction

data class TransactionViewObject(
    val transaction: Transaction
) : LandingMarker {

    override fun toString(): String = "Transaction(transaction=$transaction)"
}
