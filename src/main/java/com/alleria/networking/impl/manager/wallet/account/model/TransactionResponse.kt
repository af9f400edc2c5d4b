package com.alleria.networking.impl.manager.wallet.account.model

import account.model.WalletProvider
import com.alleria.models.api.wallet.TransactionType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One wallet transaction as the transactions endpoint returns it. amount, id, pending, timestamp
 * and type are required; raw_tags, card_last_four, merchant, currency_conversion and fee default
 * to null when absent.
 */
@JsonClass(generateAdapter = true)
data class TransactionResponse(
    @Json(name = "amount") val amountAsCents: Int,
    @Json(name = "description") val description: String?,
    @Json(name = "formatted_type") val formattedType: String?,
    @Json(name = "id") val id: String,
    @Json(name = "pending") val pending: Boolean,
    @Json(name = "timestamp") val timestamp: String,
    @Json(name = "created_time") val postedTimestamp: String?,
    @Json(name = "raw_tags") val rawTags: String? = null,
    @Json(name = "type") val type: String,
    @Json(name = "card_last_four") val cardLastFour: String? = null,
    @Json(name = "merchant") val merchantResponse: MerchantResponse? = null,
    @Json(name = "token_requester_name") val tokenRequesterName: WalletProvider?,
    @Json(name = "currency_conversion") val currencyConversion: CurrencyConversionResponse? = null,
    @Json(name = "fee") val fee: Fee? = null,
) {
    /** The merchant of a card transaction; every field may be absent. */
    @JsonClass(generateAdapter = true)
    data class MerchantResponse(
        @Json(name = "name") val name: String?,
        @Json(name = "address") val addressResponse: AddressResponse?,
    ) {
        @JsonClass(generateAdapter = true)
        data class AddressResponse(
            @Json(name = "address_1") val address1: String?,
            @Json(name = "city") val city: String?,
            @Json(name = "state") val state: String?,
            @Json(name = "zip") val zip: String?,
            @Json(name = "country") val country: String?,
        )
    }

    /** The fee charged with the transaction, named by its fee token. */
    @JsonClass(generateAdapter = true)
    data class Fee(
        @Json(name = "token") val token: String,
    )

    /**
     * The JSON held in raw_tags, e.g. {"TYPE":"ATM_WITHDRAWAL","SRC":"..."}. An unknown TYPE
     * reads as null when the adapter is given an unknown fallback.
     */
    @JsonClass(generateAdapter = true)
    data class TransactionTagResponse(
        @Json(name = "TYPE") val type: TransactionType? = null,
        @Json(name = "SRC") val src: String?,
    )
}
