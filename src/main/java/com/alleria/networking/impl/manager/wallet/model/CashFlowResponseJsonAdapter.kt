/*
 * Reads and writes CashFlowResponse as JSON through two delegate adapters resolved from Moshi at
 * construction. Both properties are nullable, so fromJson never reports a missing or null property
 * here; anything absent stays null.
 */
package com.alleria.networking.impl.manager.wallet.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CashFlowResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CashFlowResponse>() {
    /**
     * A name's position in this list is the index selectName returns, and the when branches in
     * fromJson rely on that index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("balance", "top_spend_items"))
    private val balanceAdapter: JsonAdapter<CashFlowResponse.BalanceResponse> = moshi.adapter(CashFlowResponse.BalanceResponse::class.java, emptySet(), "balance")
    private val topSpendItemsAdapter: JsonAdapter<List<CashFlowResponse.TopSpendItemsResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java, CashFlowResponse.TopSpendItemsResponse::class.java), emptySet(), "topSpendItems")

    /**
     * Capacity 38 matches the output: 21 prefix characters, 16 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("CashFlowResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): CashFlowResponse {
        reader.beginObject()
        var balance: CashFlowResponse.BalanceResponse? = null
        var topSpendItems: List<CashFlowResponse.TopSpendItemsResponse>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> balance = balanceAdapter.fromJson(reader)
                1 -> topSpendItems = topSpendItemsAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return CashFlowResponse(
            balance = balance,
            topSpendItems = topSpendItems,
        )
    }

    /**
     * A null root value throws; wrap this adapter with nullSafe to write null. Both keys are
     * always written, even when their values are null.
     */
    override fun toJson(writer: JsonWriter, value: CashFlowResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("balance")
        balanceAdapter.toJson(writer, value.balance)
        writer.name("top_spend_items")
        topSpendItemsAdapter.toJson(writer, value.topSpendItems)
        writer.endObject()
    }
}
