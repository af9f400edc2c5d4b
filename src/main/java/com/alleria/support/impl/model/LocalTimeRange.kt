/*
 * Parcelable pair of times of day; construction throws IllegalArgumentException unless lower is
 * not after upper.
 */
package com.alleria.support.impl.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.time.LocalTime

@Parcelize
data class LocalTimeRange(val lower: LocalTime, val upper: LocalTime) : Parcelable {

    init {
        if (lower > upper) throw IllegalArgumentException("Lower must be less than or equal to upper")
    }
}
