/*
 * Reads and writes one reward entry of the detailed rewards history as a JSON object, mapping nine
 * snake_case keys to RewardResponse properties. It uses adapters fetched from Moshi when this
 * adapter is built. fromJson fills nullable locals key by key and calls the constructor with all
 * nine values once the object closes, so no mask or reflection is involved. Four keys,
 * transaction_date, reward_id, transaction_amount and user_commission, throw on null or absence;
 * the other five accept null or a missing key. toJson emits all nine keys in options order.
 */
package com.alleria.networking.impl.manager.rewards.model

import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class RewardsHistoryDetailedItemResponse_RewardResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RewardsHistoryDetailedItemResponse.RewardResponse>() {
    /**
     * Indices 0 to 8 follow this order, and the when branches in fromJson depend on it.
     */
    private val options: JsonReaderOptions =
        JsonReaderOptions.of(
            "transaction_date",
            "merchant_name",
            "reward_id",
            "current_transaction_id",
            "status",
            "transaction_amount",
            "user_commission",
            "discount_percent",
            "merchant_image_url",
        )
    /**
     * Shared by the two required String keys, transaction_date and reward_id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "transactionDate")
    /**
     * Shared by merchant_name, current_transaction_id and merchant_image_url, all of which may be
     * null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "merchantName")
    private val rewardStatusAdapter: JsonAdapter<RewardStatus> =
        moshi.adapter(RewardStatus::class.java, emptySet(), "status")
    /**
     * Used for both transaction_amount and user_commission.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "transactionAmount")
    /**
     * Uses the boxed Double type so the adapter can yield null for discount_percent.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "discountPercent")

    override fun toString(): String = "GeneratedJsonAdapter(${"RewardsHistoryDetailedItemResponse.RewardResponse"})"

    override fun fromJson(reader: JsonReader): RewardsHistoryDetailedItemResponse.RewardResponse {
        var transactionDate: String? = null
        var merchantName: String? = null
        var rewardId: String? = null
        var currentTransactionId: String? = null
        var status: RewardStatus? = null
        var transactionAmount: Int? = null
        var userCommission: Int? = null
        var discountPercent: Double? = null
        var merchantImageUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> transactionDate = stringAdapter.fromJson(reader) ?: throw unexpectedNull("transactionDate", "transaction_date", reader)

                1 -> merchantName = nullableStringAdapter.fromJson(reader)

                2 -> rewardId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("rewardId", "reward_id", reader)

                3 -> currentTransactionId = nullableStringAdapter.fromJson(reader)

                // Unlike the other branches that use non-null-typed adapters, this result is
                // stored without a null check, so a JSON null status is accepted.
                4 -> status = rewardStatusAdapter.fromJson(reader)

                // A repeated key overwrites the earlier value, so the last transaction_amount in
                // the object wins.
                5 -> transactionAmount = intAdapter.fromJson(reader) ?: throw unexpectedNull("transactionAmount", "transaction_amount", reader)

                6 -> userCommission = intAdapter.fromJson(reader) ?: throw unexpectedNull("userCommission", "user_commission", reader)

                7 -> discountPercent = nullableDoubleAdapter.fromJson(reader)

                8 -> merchantImageUrl = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader aligned, so unknown
                    // keys from newer payloads do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required checks run in argument order. If both transaction_date and reward_id are
        // missing, the error names transaction_date.
        return RewardsHistoryDetailedItemResponse.RewardResponse(
            transactionDate = transactionDate ?: throw missingProperty("transactionDate", "transaction_date", reader),
            merchantName = merchantName,
            rewardId = rewardId ?: throw missingProperty("rewardId", "reward_id", reader),
            currentTransactionId = currentTransactionId,
            status = status,
            transactionAmount = transactionAmount ?: throw missingProperty("transactionAmount", "transaction_amount", reader),
            userCommission = userCommission ?: throw missingProperty("userCommission", "user_commission", reader),
            discountPercent = discountPercent,
            merchantImageUrl = merchantImageUrl,
        )
    }

    /**
     * Mirrors fromJson's key set. Nullable properties go through the nullable adapters, so null
     * values need no special handling here.
     */
    override fun toJson(writer: JsonWriter, value_: RewardsHistoryDetailedItemResponse.RewardResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("transaction_date")
        stringAdapter.toJson(writer, value_.transactionDate)
        writer.name("merchant_name")
        nullableStringAdapter.toJson(writer, value_.merchantName)
        writer.name("reward_id")
        stringAdapter.toJson(writer, value_.rewardId)
        writer.name("current_transaction_id")
        nullableStringAdapter.toJson(writer, value_.currentTransactionId)
        writer.name("status")
        rewardStatusAdapter.toJson(writer, value_.status)
        writer.name("transaction_amount")
        intAdapter.toJson(writer, value_.transactionAmount)
        writer.name("user_commission")
        intAdapter.toJson(writer, value_.userCommission)
        writer.name("discount_percent")
        nullableDoubleAdapter.toJson(writer, value_.discountPercent)
        writer.name("merchant_image_url")
        nullableStringAdapter.toJson(writer, value_.merchantImageUrl)
        writer.endObject()
    }
}
