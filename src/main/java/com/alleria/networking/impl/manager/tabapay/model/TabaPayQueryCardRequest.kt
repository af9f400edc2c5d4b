/*
 * Models a card query request: a required card with data and keyID strings, and a required owner
 * made of a postal address and a first and last name.
 */
package com.alleria.networking.impl.manager.tabapay.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TabaPayQueryCardRequest(
    @Json(name = "card")
    val card: Card,
    @Json(name = "owner")
    val owner: Owner
) {
    @JsonClass(generateAdapter = true)
    data class Card(
        @Json(name = "data")
        val data: String,
        @Json(name = "keyID")
        val keyID: String
    )

    @JsonClass(generateAdapter = true)
    data class Owner(
        @Json(name = "address")
        val address: Address,
        @Json(name = "name")
        val name: Name
    ) {
        /**
         * The JSON key line1 is read into and written from the addressLine property, while
         * zipcode, city and state keep their JSON names.
         */
        @JsonClass(generateAdapter = true)
        data class Address(
            @Json(name = "zipcode")
            val zipcode: String,
            @Json(name = "line1")
            val addressLine: String,
            @Json(name = "city")
            val city: String,
            @Json(name = "state")
            val state: String
        )

        @JsonClass(generateAdapter = true)
        data class Name(
            @Json(name = "first")
            val first: String,
            @Json(name = "last")
            val last: String
        )
    }
}
