/*
 * Describes error bodies shaped like {"Errors": [{"Error": {"Description": "text"}}]}: a list of
 * wrappers, each holding one error with a required description, with @Json mapping the capitalised
 * keys.
 */
package com.alleria.networking.impl.manager.mastercard.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorListResponse(
    @Json(name = "Errors")
    val errors: List<ErrorWrapperResponse>,
) {
    @JsonClass(generateAdapter = true)
    data class ErrorWrapperResponse(
        @Json(name = "Error")
        val error: ErrorResponse,
    ) {
        @JsonClass(generateAdapter = true)
        data class ErrorResponse(
            @Json(name = "Description")
            val description: String,
        )
    }
}
