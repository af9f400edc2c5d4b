package com.alleria.networking.impl.manager.organizations.model

import moshi.Json
import moshi.JsonClass

/**
 * The id is required, so an absent or null employee_id fails parsing.
 */
@JsonClass(generateAdapter = true)
data class ActiveEmployeeResponse(
    @Json(name = "employee_id")
    val employeeId: String,
)
