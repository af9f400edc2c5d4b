/*
 * Bundles an organization ID, a person's name and an optional email and phone as a Parcelable
 * value.
 */
package com.alleria.models.api.wallet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountReservation(
    val organizationId: Long,
    val firstName: String,
    val lastName: String,
    val email: String?,
    val phone: String?,
) : Parcelable
