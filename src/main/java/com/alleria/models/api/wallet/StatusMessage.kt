/*
 * Parcelable message with header and body, plus optional phone and email contacts.
 */
package com.alleria.models.api.wallet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StatusMessage(
    val header: String,
    val body: String,
    val contactPhoneNumber: String?,
    val contactEmail: String?,
) : Parcelable
