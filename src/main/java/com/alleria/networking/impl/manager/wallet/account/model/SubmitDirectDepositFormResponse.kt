/*
 * Maps the JSON key payroll_email to a nullable payrollEmail string.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubmitDirectDepositFormResponse(
    @Json(name = "payroll_email") val payrollEmail: String?
)
