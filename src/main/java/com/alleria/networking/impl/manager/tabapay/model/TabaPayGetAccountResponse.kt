/*
 * Models the account reply as one required card object holding expirationDate, last4 and network,
 * each a non-null string read from the JSON key of the same name.
 */
package com.alleria.networking.impl.manager.tabapay.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TabaPayGetAccountResponse(
    @Json(name = "card")
    val card: Card
) {
    @JsonClass(generateAdapter = true)
    data class Card(
        @Json(name = "expirationDate")
        val expirationDate: String,
        @Json(name = "last4")
        val last4: String,
        @Json(name = "network")
        val network: String
    )
}
