/*
 * Request body carrying one phone number under the JSON key phone_number.
 */
package com.alleria.networking.impl.manager.uberprocard.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogInCodeRequest(@Json(name = "phone_number") val phoneNumber: String)
