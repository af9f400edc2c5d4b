/*
 * Models a reply whose JSON key rsa_key maps to the rsaKey property, an object with two required
 * strings, key and keyID.
 */
package com.alleria.networking.impl.manager.tabapay.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TabaPayGetRsaKeyResponse(
    @Json(name = "rsa_key")
    val rsaKey: RsaKey
) {
    @JsonClass(generateAdapter = true)
    data class RsaKey(
        @Json(name = "key")
        val key: String,
        @Json(name = "keyID")
        val keyID: String
    )
}
