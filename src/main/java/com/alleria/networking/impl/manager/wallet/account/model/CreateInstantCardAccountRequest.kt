package com.alleria.networking.impl.manager.wallet.account.model

import account.model.BusinessStructure
import account.model.CardType
import com.alleria.networking.impl.manager.v2users.model.UpdateAddressCodeRequest
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Opens a card account for an instant card the user already holds: the address, the terms
 * accepted, the instant card's id and the logic id from its look-up.
 */
@JsonClass(generateAdapter = true)
data class CreateInstantCardAccountRequest(
    @Json(name = "address") val address: UpdateAddressCodeRequest,
    @Json(name = "logic_id") val logicId: String,
    @Json(name = "terms") val terms: List<TermRequest>,
    @Json(name = "instant_id") val instantId: String,
    @Json(name = "account_type") val cardType: CardType,
    @Json(name = "business_type") val businessStructure: BusinessStructure,
)
