/*
 * Reply model with three required integer fields: free_in_network, current_in_network_count and
 * in_network_fee.
 */
package com.alleria.networking.impl.manager.galdavo.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InNetworkGaldaVoInfoResponse(
    @Json(name = "free_in_network") val freeInNetwork: Int,
    @Json(name = "current_in_network_count") val currentInNetworkCount: Int,
    @Json(name = "in_network_fee") val inNetworkFee: Int,
)
