/*
 * Request body holding required name and near strings plus an organization_id that may be null or
 * omitted.
 */
package com.alleria.networking.impl.manager.searchlocations.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnauthenticatedSearchLocationRequest(
    @Json(name = "name") val name: String,
    @Json(name = "near") val near: String,
    @Json(name = "organization_id") val organizationId: Long?
)
