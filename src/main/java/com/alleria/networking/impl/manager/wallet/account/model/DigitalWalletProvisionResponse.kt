/*
 * Holds the provisioning response: an optional push_tokenize_request_data object whose only field
 * is an optional opaque_payment_card string; either level may be null or absent.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class DigitalWalletProvisionResponse(
    @Json(name = "push_tokenize_request_data") public val pushTokenizeRequestData: DigitalWalletProvisionResponse.PushTokenizeRequestData?,
) {
  @JsonClass(generateAdapter = true)
  public data class PushTokenizeRequestData(
    @Json(name = "opaque_payment_card") public val opaquePaymentCard: String?,
  )
}
