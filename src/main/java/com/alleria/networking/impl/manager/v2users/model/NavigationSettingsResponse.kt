/*
 * JSON wrapper holding a required list of navigation entries; each entry's id falls back to ""
 * when absent from its object.
 */
package com.alleria.networking.impl.manager.v2users.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NavigationSettingsResponse(
    @Json(name = "navigation_settings")
    val navigationSettings: List<NavigationSettingResponse>,
) {
    @JsonClass(generateAdapter = true)
    data class NavigationSettingResponse(
        @Json(name = "id")
        val id: String = "",
    )
}
