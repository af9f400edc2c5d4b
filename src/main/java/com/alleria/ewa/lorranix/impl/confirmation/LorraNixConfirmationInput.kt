/*
 * Holds the outstanding transactions that are put into the confirmation fragment's arguments.
 */
package com.alleria.ewa.lorranix.impl.confirmation

import android.os.Parcelable
import app.coordinator.ScreenInput
import kotlinx.parcelize.Parcelize

@Parcelize
data class LorraNixConfirmationInput(
    val outstandingTransactions: ArrayList<out Parcelable>
) : ScreenInput
