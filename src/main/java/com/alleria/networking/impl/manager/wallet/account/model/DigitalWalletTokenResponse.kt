/*
 * Token response model: token, card_token and fulfillment_status are required non-null strings,
 * while state, device_id and token_reference_id may be null or absent, with state read as a
 * LifecycleStatus.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import account.model.LifecycleStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class DigitalWalletTokenResponse(
    @Json(name = "token") public val token: String,
    @Json(name = "card_token") public val cardToken: String,
    @Json(name = "state") public val cardState: LifecycleStatus?,
    @Json(name = "fulfillment_status") public val fulfillmentStatus: String,
    @Json(name = "device_id") public val deviceId: String?,
    @Json(name = "token_reference_id") public val tokenReferenceId: String?,
)
