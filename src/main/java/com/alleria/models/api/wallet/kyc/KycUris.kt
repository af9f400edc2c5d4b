/*
 * Parcelable pair of URI strings: a standard one and one for additional documentation.
 */
package com.alleria.models.api.wallet.kyc

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class KycUris(
    val standardUri: String,
    val additionalDocumentationUri: String
): Parcelable
