/*
 * Request body carrying a phone number under the phone_number JSON key.
 */
package com.alleria.networking.impl.manager.pay.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhoneNumberCodeRequest(
        @Json(name = "phone_number") val phoneNumber: String
)
