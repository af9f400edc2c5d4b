/*
 * Parcelable arguments for the RaltaRel screen. They hold a header string resource, an optional
 * message string resource, the raltaRel and user-entered addresses, and whether code validation is
 * used.
 */
package com.alleria.account.updateaddress.impl.raltarel

import androidx.annotation.StringRes
import com.alleria.models.api.profile.Address
import app.coordinator.ScreenInput
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class RaltaRelInput(
    @StringRes val viewHeaderRes: Int,
    @StringRes val messageRes: Int?,
    val raltaRel: Address,
    val userEnteredAddress: Address,
    val useCodeValidation: Boolean,
) : ScreenInput
