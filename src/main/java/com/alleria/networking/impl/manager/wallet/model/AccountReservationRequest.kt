/*
 * Holds the two required strings, account_reference_token and ssn_last_four, that form one JSON
 * object; neither may be null.
 */
package com.alleria.networking.impl.manager.wallet.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountReservationRequest(
    @Json(name = "account_reference_token")
    val accountReferenceToken: String,
    @Json(name = "ssn_last_four")
    val ssnLastFour: String,
)
