/*
 * Parcelable employer location with a selected flag and an icon resource id.
 */
package com.alleria.account.core.impl.main

import android.os.Parcelable
import com.alleria.models.api.location.Location
import kotlinx.parcelize.Parcelize

@Parcelize
data class EmployerVO(
    val location: Location,
    val isSelected: Boolean,
    val iconResId: Int
) : Parcelable
