package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Asks for the push-provisioning data that adds a card to a digital wallet on this device.
 * device_type defaults to "MOBILE_PHONE".
 */
@JsonClass(generateAdapter = true)
data class DigitalWalletProvisionRequest(
    @Json(name = "card_token") val cardToken: String,
    @Json(name = "device_id") val deviceId: String,
    @Json(name = "provisioning_app_version") val provisioningAppVersion: String,
    @Json(name = "wallet_account_id") val walletAccountId: String,
    @Json(name = "device_type") val deviceType: String = "MOBILE_PHONE",
)
