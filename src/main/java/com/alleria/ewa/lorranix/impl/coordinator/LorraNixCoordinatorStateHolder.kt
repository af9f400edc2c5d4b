/*
 * Parcelable coordinator state holding the outstanding transactions; unlike the confirmation
 * classes, its list is invariant.
 */
package com.alleria.ewa.lorranix.impl.coordinator

import android.os.Parcelable
import app.coordinator.StateHolder
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class LorraNixCoordinatorStateHolder(
    val outstandingTransactions: ArrayList<Parcelable>
) : StateHolder
