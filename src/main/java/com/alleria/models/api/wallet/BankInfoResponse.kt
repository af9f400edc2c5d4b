package com.alleria.models.api.wallet

import com.alleria.networking.impl.models.AddressResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * "bank_info" of a card account: the issuing bank's name and street address, mapped to
 * BankPartner.
 */
@JsonClass(generateAdapter = true)
data class BankInfoResponse(
    @Json(name = "name")
    val name: String?,
    @Json(name = "address")
    val address: AddressResponse,
)
