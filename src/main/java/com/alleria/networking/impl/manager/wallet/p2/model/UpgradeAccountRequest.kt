package com.alleria.networking.impl.manager.wallet.p2.model

import com.alleria.networking.impl.manager.wallet.account.model.TermRequest
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An [UpgradeAccountRequest] model of request
 */
@JsonClass(generateAdapter = true)
internal data class UpgradeAccountRequest(
    @Json(name = "terms") val terms: List<TermRequest>,
)
