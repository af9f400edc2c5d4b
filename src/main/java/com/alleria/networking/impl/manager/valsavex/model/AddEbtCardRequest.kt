/*
 * Request body that sends one card number as a JSON object under the key card_number.
 */
package com.alleria.networking.impl.manager.valsavex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class AddEbtCardRequest(
    @Json(name = "card_number") val cardNumber: String
)
