package com.alleria.networking.impl.models

import account.model.CustomerType
import com.alleria.models.api.wallet.CardState
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * A card of the wallet account as the API returns it; card_product may be absent and then reads
 * as empty. Read and written by CardResponseJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class CardResponse(
    val id: String,
    val name: String?,
    val userToken: String,
    val lastFour: String,
    val pinSet: Boolean,
    val cardState: CardState,
    val isPhysical: Boolean,
    val fulfillmentStatus: String,
    val cardProductString: String = "",
    val createdTime: ZonedDateTime,
    val programType: CustomerType,
)
