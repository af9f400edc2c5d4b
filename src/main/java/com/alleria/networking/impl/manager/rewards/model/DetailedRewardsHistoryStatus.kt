package com.alleria.networking.impl.manager.rewards.model

import com.squareup.moshi.Json

/** The state of one reward in the detailed rewards history. */
enum class DetailedRewardsHistoryStatus {
    @Json(name = "PENDING")
    PENDING,

    @Json(name = "PROCESSING")
    PROCESSING,

    @Json(name = "PAID")
    PAID,

    @Json(name = "WITHDRAWN")
    WITHDRAWN,

    @Json(name = "CANCELLED")
    CANCELLED,
}
