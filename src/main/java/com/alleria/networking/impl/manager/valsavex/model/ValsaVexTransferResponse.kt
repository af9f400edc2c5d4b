package com.alleria.networking.impl.manager.valsavex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.alleria.models.api.valsavex.EbtTransferRequestData

/**
 * A data class to represent the response for an EBT (Electronic Benefit Transfer) cash transfer transaction.
 *
 * @property id The identifier of the transaction.
 * @property amountInCents The amount transferred, specified in cents.
 * @property correlationId The correlation identifier of the transaction.
 * @property paymentRef The reference for the payment associated with this transaction.
 * @property status The current status of the transaction.
 * @property state The state of the transaction.
 */
@JsonClass(generateAdapter = true) // Instructs Moshi to generate an adapter for serialization and deserialization.
data class ValsaVexTransferResponse(
    @Json(name = "id") val id: String,
    @Json(name = "amount") val amountInCents: Int,
    @Json(name = "correlation_id") val correlationId: String,
    @Json(name = "payment_ref") val paymentRef: String,
    @Json(name = "status") val status: String,
    @Json(name = "state") val state: String
) {
    /**
     * Converts this response to an [EbtTransferRequestData] instance.
     *
     * @return A new [EbtTransferRequestData] containing the converted transaction details.
     */
    fun toTransferRequestData(): EbtTransferRequestData {
        // Arguments are positional and five of them are Strings, so their order must match the
        // EbtTransferRequestData constructor; swapping id, correlationId, paymentRef, status or
        // state would still compile.
        return EbtTransferRequestData(
            id,
            amountInCents,
            correlationId,
            paymentRef,
            status,
            state
        )
    }
}
