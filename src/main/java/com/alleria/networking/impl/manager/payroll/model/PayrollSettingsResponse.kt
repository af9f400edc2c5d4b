package com.alleria.networking.impl.manager.payroll.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The payroll features the employer location offers, e.g. "DIRECT_DEPOSIT_UPDATE". */
@JsonClass(generateAdapter = true)
data class PayrollSettingsResponse(
    @Json(name = "features") val features: List<String>,
)
