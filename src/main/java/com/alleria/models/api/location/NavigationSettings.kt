package com.alleria.models.api.location

import com.squareup.moshi.JsonClass

/** One bottom-navigation tab enabled for a location; [id] names the tab. */
@JsonClass(generateAdapter = true)
data class NavigationSettings(
    val id: String,
)
