/*
 * Models the transfer-types reply, with one limit, limit reason and speed entry each for bank and
 * card disbursement; every field is non-null, so the JSON must supply all of them.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransferTypesResponse(
    @Json(name = "disburse_bank") val disburseBankTransferInfo: TransferTypeInfoResponse,
    @Json(name = "disburse_card") val disburseCardTransferInfo: TransferTypeInfoResponse
) {
    @JsonClass(generateAdapter = true)
    data class TransferTypeInfoResponse(
        @Json(name = "limit") val limit: Int,
        @Json(name = "limit_reason") val limitReason: String,
        @Json(name = "speed") val speed: String
    )
}
