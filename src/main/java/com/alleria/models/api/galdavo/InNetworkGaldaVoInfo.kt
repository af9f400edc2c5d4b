/*
 * Parcelable data value of three Ints; Parcelize generates its parcel writing and reading.
 */
package com.alleria.models.api.galdavo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InNetworkGaldaVoInfo(
    val freeInNetwork: Int,
    val currentInNetworkCount: Int,
    val inNetworkFee: Int
) : Parcelable
