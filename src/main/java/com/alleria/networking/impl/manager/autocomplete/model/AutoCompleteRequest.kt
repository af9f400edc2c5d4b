/*
 * Request body that carries an input string under the JSON key input.
 */
package com.alleria.networking.impl.manager.autocomplete.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AutoCompleteRequest(
    @Json(name = "input") val input: String
)
