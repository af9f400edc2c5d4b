/*
 * Holds one term entry as read from JSON, with each JSON key mapped to a Kotlin property, and
 * converts it to the app's Term model.
 */
package com.alleria.networking.impl.manager.terms.model

import com.alleria.models.api.terms.Term
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TermResponse(
    @Json(name = "name") val name: String,
    @Json(name = "display_name") val displayName: String,
    @Json(name = "url") val url: String,
    @Json(name = "version") val version: String,
    @Json(name = "display_inline") val displayInline: Boolean
) {
    /**
     * Copies all five fields into Term unchanged; no field is checked or altered.
     */
    fun toTerm() = Term(
        name = name,
        displayName = displayName,
        url = url,
        version = version,
        displayInline = displayInline
    )
}
