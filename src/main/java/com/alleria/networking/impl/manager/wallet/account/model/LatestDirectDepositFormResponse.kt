/*
 * Carries the latest direct deposit form details decoded from JSON, where only time_created is
 * required and the other three fields may be null.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LatestDirectDepositFormResponse(
    @Json(name = "email_sent_to")
    val emailSentTo: String?,
    @Json(name = "time_created")
    val timeCreated: String,
    @Json(name = "deposit_amount")
    val depositAmount: Int?,
    @Json(name = "deposit_percent")
    val depositPercent: Int?
)
