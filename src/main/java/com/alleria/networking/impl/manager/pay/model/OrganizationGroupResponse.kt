/*
 * Models a named organization group whose required settings object carries an optional icon URL;
 * both classes map their fields to snake_case JSON keys.
 */
package com.alleria.networking.impl.manager.pay.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrganizationGroupResponse(
    @Json(name = "name") val name: String,
    @Json(name = "settings") val settings: Settings
) {
    @JsonClass(generateAdapter = true)
    data class Settings(
        @Json(name = "icon_url") val iconUrl: String?
    )
}
