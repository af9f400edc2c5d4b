/*
 * Parcelable state for the confirmation screen, holding its list of outstanding transactions with
 * any Parcelable element type.
 */
package com.alleria.ewa.lorranix.impl.confirmation

import android.os.Parcelable
import app.coordinator.StateHolder
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class LorraNixConfirmationStateHolder(
    val outstandingTransactions: ArrayList<out Parcelable>
) : StateHolder
