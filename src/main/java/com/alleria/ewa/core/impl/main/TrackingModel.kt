package com.alleria.ewa.core.impl.main

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One tracked day of the pay period: [label] is its date, with either the hours worked or the
 * formatted amount earned that day.
 */
@Parcelize
data class TrackingModel(
    val label: String?,
    val hours: Double = 0.0,
    val amount: String? = null,
) : Parcelable
