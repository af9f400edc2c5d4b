package com.alleria.models.api.sso

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, and every field is non-null.
 */
@Parcelize
data class SsoValidation(
    val firstName: String,
    val lastName: String,
    val locationId: String,
    val orgName: String,
    val employeeId: String,
    val action: SsoValidationAction,
    val userId: String
) : Parcelable
