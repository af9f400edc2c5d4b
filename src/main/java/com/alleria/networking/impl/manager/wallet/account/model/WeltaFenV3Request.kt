package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * This has the same wire shape as WeltaFenV2Request, except that kyc_reference_id replaces
 * account_reference_token.
 */
@JsonClass(generateAdapter = true)
data class WeltaFenV3Request(
    @Json(name = "kyc_reference_id") val kycReferenceId: String,
    @Json(name = "ssn_last_four") val ssnLastFour: String
)
