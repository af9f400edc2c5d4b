/*
 * Parcelable screen input carrying the transaction to show, and its internal constructor keeps
 * creation inside this module.
 */
package com.alleria.transactiondetails.impl.details

import android.os.Parcelable
import com.alleria.models.api.wallet.Transaction
import app.coordinator.ScreenInput
import kotlinx.parcelize.Parcelize

@Parcelize
public data class WalletTransactionDetailsInput internal constructor(
    internal val transaction: Transaction,
) : ScreenInput, Parcelable
