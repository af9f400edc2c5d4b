/*
 * Parcelable state for the details screen: formatted amount, description and type strings, the
 * source transaction, and whether it is a disbursement.
 */
package com.alleria.transactiondetails.impl.details

import android.os.Parcelable
import com.alleria.models.api.wallet.Transaction
import app.coordinator.StateHolder
import kotlinx.parcelize.Parcelize

@Parcelize
public data class WalletTransactionDetailsStateHolder internal constructor(
    internal val formattedAmount: String,
    internal val description: String,
    internal val formattedType: String,
    internal val transaction: Transaction,
    internal val isDisbursement: Boolean,
) : StateHolder, Parcelable
