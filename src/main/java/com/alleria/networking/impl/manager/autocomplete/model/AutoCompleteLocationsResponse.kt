/*
 * Response body with location strings from the JSON key location, or an empty list when the key is
 * absent.
 */
package com.alleria.networking.impl.manager.autocomplete.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AutoCompleteLocationsResponse(
    @Json(name = "location") val location: List<String> = emptyList()
)
