/*
 * Carries the server's single roster_match flag, which the adapter treats as required.
 */
package com.alleria.networking.impl.manager.organizations.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrganizationRosterMatchResponse(
    @param:Json(name = "roster_match")
    val rosterMatch: Boolean,
)
