/*
 * Holds the two required strings of a request body, sent under account_reference_token and
 * ssn_last_four.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WeltaFenV2Request constructor(
    @Json(name = "account_reference_token") val accountReferenceToken: String,
    @Json(name = "ssn_last_four") val ssnLastFour: String
)
