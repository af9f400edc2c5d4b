/*
 * Maps DisbursementAdjustmentsResponse to and from a JSON object with one required key, items.
 * That key goes to Moshi's List adapter, which uses the adjustment item adapter for each element.
 * Unknown keys are skipped on read.
 */
package com.alleria.networking.impl.manager.payout.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DisbursementAdjustmentsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DisbursementAdjustmentsResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "items"
    )
    /**
     * Built from List of DisbursementAdjustmentResponse, so each element goes through that type's
     * own adapter and its rules for type and amount.
     */
    private val itemsAdapter: JsonAdapter<List<DisbursementAdjustmentsResponse.DisbursementAdjustmentResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DisbursementAdjustmentsResponse.DisbursementAdjustmentResponse::class.java), emptySet(), "items")

    override fun fromJson(reader: JsonReader): DisbursementAdjustmentsResponse {
        var items: List<DisbursementAdjustmentsResponse.DisbursementAdjustmentResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "items": null fails here at once, while a missing key is caught
                // after the loop. An empty array is accepted as an empty list.
                0 -> items = itemsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("items", "items", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If items never appeared, missingProperty throws a JsonDataException with the reader's
        // path, so {} is rejected.
        return DisbursementAdjustmentsResponse(
            items = items ?: throw Util.missingProperty("items", "items", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: DisbursementAdjustmentsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        itemsAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DisbursementAdjustmentsResponse)"
}
