/*
 * Declares the request body for creating a card account, with the JSON names set by @Json. The
 * address, both flags and the terms list are required, while birthdate, account type and business
 * type may be null. CreateCardAccountRequestJsonAdapter reads and writes this shape.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import account.model.BusinessStructure
import account.model.CardType
import com.alleria.networking.impl.manager.v2users.model.UpdateAddressCodeRequest

@JsonClass(generateAdapter = true)
data class CreateCardAccountRequest(
    @Json(name = "address") val address: UpdateAddressCodeRequest,
    @Json(name = "create_physical_card") val createPhysicalCard: Boolean,
    @Json(name = "has_existing_account") val hasExistingAccount: Boolean,
    @Json(name = "terms") val terms: List<TermRequest>,
    @Json(name = "birthdate") val birthdate: String?,
    @Json(name = "account_type") val accountType: CardType?,
    @Json(name = "business_type") val businessType: BusinessStructure?
)
