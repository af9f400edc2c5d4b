/*
 * Holds the four direct-deposit form fields, each nullable, under snake_case JSON keys.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubmitDirectDepositFormRequest(
    @Json(name = "location_id") val locationId: String?,
    @Json(name = "deposit_percent") val depositPercent: Int?,
    @Json(name = "deposit_amount") val depositAmount: Int?,
    @Json(name = "payroll_email") val payrollEmail: String?
)
