/*
 * Maps a JSON object with category and items keys to CashFlowResponse.TopSpendItemsResponse and
 * back. Reading makes one pass over the object, stores each known key in a nullable local and
 * skips others, then builds the response after endObject. Category is optional and may stay null,
 * while items must be present and non-null. List elements go to whichever adapter Moshi supplies
 * for TopSpendItemResponse, so that adapter's rules apply to every entry.
 */
package com.alleria.networking.impl.manager.wallet.model

import com.alleria.networking.impl.manager.wallet.model.CashFlowResponse.TopSpendItemsResponse.TopSpendItemResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CashFlowResponse_TopSpendItemsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CashFlowResponse.TopSpendItemsResponse>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "category",
            "items",
        )
    private val categoryAdapter: JsonAdapter<WalletType> = moshi.adapter(WalletType::class.java, emptySet(), "category")
    /**
     * Types.newParameterizedType keeps the element type, so Moshi returns a list adapter that
     * reads each array element as a TopSpendItemResponse.
     */
    private val itemsAdapter: JsonAdapter<List<TopSpendItemResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                TopSpendItemResponse::class.java,
            ),
            emptySet(),
            "items",
        )

    override fun fromJson(reader: JsonReader): CashFlowResponse.TopSpendItemsResponse {
        var category: WalletType? = null
        var items: List<TopSpendItemResponse>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // There is no null check here: a JSON null and a missing category both leave
                    // the field null, and a second category key replaces the first.
                    category = categoryAdapter.fromJson(reader)
                }

                1 -> {
                    // An empty array is accepted and gives an empty list; only null is rejected.
                    items =
                        itemsAdapter.fromJson(reader) ?: throw unexpectedNull("items", "items", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CashFlowResponse.TopSpendItemsResponse(
            category = category,
            items =
                items ?: throw missingProperty(
                    "items",
                    "items",
                    reader
                ),
        )
    }

    override fun toJson(writer: JsonWriter, value: CashFlowResponse.TopSpendItemsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("category")
        // Written even when null; whether the key then appears depends on the writer's
        // serializeNulls setting.
        categoryAdapter.toJson(writer, value.category)
        writer.name("items")
        itemsAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    /**
     * 60 is the exact length: 21 prefix characters, 38 for the type name and one parenthesis.
     */
    override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(").append("CashFlowResponse.TopSpendItemsResponse").append(')')
    }
}
