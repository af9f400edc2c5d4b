package com.alleria.networking.impl.models

import com.alleria.models.api.profile.Address
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A postal address as the wallet API sends it (billing address, KYC address). Only the second
 * line may be missing or null. Read and written by AddressResponseJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class AddressResponse(
    @Json(name = "address_1") val addressLine1: String,
    @Json(name = "address_2") val addressLine2: String?,
    @Json(name = "city") val city: String,
    @Json(name = "state") val state: String,
    @Json(name = "zip") val zip: String,
) {
    /** The app's address model; the deliverability flags are left false. */
    fun toAddress(): Address = Address(addressLine1, addressLine2, city, state, zip)
}
