/*
 * Holds the employee identifier read from the employee_id key of a JSON object.
 */
package com.alleria.networking.impl.manager.organizations.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActiveEmployeeResponse(
    @Json(name = "employee_id")
    val employeeId: String,
)
