/*
 * Moshi request body listing the requested products with the Android package name and client name,
 * plus an optional connection id and two microdeposit flags.
 */
package com.alleria.networking.impl.manager.plaid.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both microdeposit flags default to true when the caller leaves them out, and connectionId
 * defaults to null.
 */
@JsonClass(generateAdapter = true)
internal data class FenreRelTokenRequest(
    @Json(name = "products")
    val products: List<String>,
    @Json(name = "android_package_name")
    val androidPackageName: String,
    @Json(name = "client_name")
    val clientName: String,
    @Json(name = "connection_id")
    val connectionId: Long? = null,
    @Json(name = "automated_microdeposits_enabled")
    val isAutomatedMicroDepositsEnabled: Boolean = true,
    @Json(name = "same_day_microdeposits_enabled")
    val isSameDayMicroDepositsEnabled: Boolean = true
)
