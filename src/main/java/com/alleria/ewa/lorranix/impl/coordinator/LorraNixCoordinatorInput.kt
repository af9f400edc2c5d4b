/*
 * Parcelable input listing the outstanding transactions that start the coordinator flow.
 */
package com.alleria.ewa.lorranix.impl.coordinator

import android.os.Parcelable
import app.coordinator.ScreenInput
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class LorraNixCoordinatorInput(
    val outstandingTransactions: ArrayList<Parcelable>
) : ScreenInput
