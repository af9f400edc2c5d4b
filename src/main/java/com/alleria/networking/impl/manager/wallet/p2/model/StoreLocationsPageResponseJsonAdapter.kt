/*
 * Reads and writes StoreLocationsPageResponse as a JSON object holding one page of store
 * locations: count, start_index, end_index, is_more and a data array. Moshi supplies one adapter
 * per value type, and fromJson sends each key to one of them by its index in options, collecting
 * the values in nullable locals. Only after endObject does it check that every key was seen, so
 * all five fields are required and a missing one is reported after the full object is consumed.
 * toJson writes all five keys in the same fixed order and never omits one.
 */
package com.alleria.networking.impl.manager.wallet.p2.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

@Suppress("MaxLineLength")
internal class StoreLocationsPageResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StoreLocationsPageResponse>() {
    /**
     * Positions 0 to 4 in this list must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "count",
        "start_index",
        "end_index",
        "is_more",
        "data"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.javaPrimitiveType,
        emptySet(),
        "count"
    )

    /**
     * Shared by start_index and end_index, so both accept whole JSON numbers up to the Long range.
     * count goes through the Int adapter instead.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(
        Long::class.javaPrimitiveType,
        emptySet(),
        "startIndex"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "isMore"
    )

    /**
     * Each array entry is read by whatever adapter Moshi holds for StoreLocationsResponse. An
     * exception from any single entry propagates, so one bad entry fails the whole page.
     */
    private val listAdapter: JsonAdapter<List<StoreLocationsResponse>> =
        moshi.adapter<List<StoreLocationsResponse>>(
            Types.newParameterizedType(
                MutableList::class.java,
                StoreLocationsResponse::class.java
            ),
            emptySet(),
            "data"
        )

    override fun fromJson(reader: JsonReader): StoreLocationsPageResponse {
        var count: Int? = null
        var startIndex: Long? = null
        var endIndex: Long? = null
        var isMore: Boolean? = null
        var data: List<StoreLocationsResponse>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An unmatched key returns -1 and is skipped, name and value. A repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    count = intAdapter.fromJson(reader)
                    if (count == null) {
                        throw Util.unexpectedNull("count", "count", reader)
                    }
                }

                1 -> {
                    startIndex = longAdapter.fromJson(reader)
                    if (startIndex == null) {
                        throw Util.unexpectedNull("startIndex", "start_index", reader)
                    }
                }

                2 -> {
                    endIndex = longAdapter.fromJson(reader)
                    if (endIndex == null) {
                        throw Util.unexpectedNull("endIndex", "end_index", reader)
                    }
                }

                3 -> {
                    isMore = booleanAdapter.fromJson(reader)
                    if (isMore == null) {
                        throw Util.unexpectedNull("isMore", "is_more", reader)
                    }
                }

                4 -> {
                    data = listAdapter.fromJson(reader)
                    if (data == null) {
                        // The error message names the property data_, while the JSON key is data.
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                }
            }
        }
        reader.endObject()

        // For example, {"count":2,"start_index":0,"end_index":1,"is_more":false} with no data key
        // gets through the loop. It then fails here with a missing-property error for data_.
        return StoreLocationsPageResponse(
            count = count ?: throw Util.missingProperty("count", "count", reader),
            startIndex = startIndex
                ?: throw Util.missingProperty("startIndex", "start_index", reader),
            endIndex = endIndex
                ?: throw Util.missingProperty("endIndex", "end_index", reader),
            isMore = isMore ?: throw Util.missingProperty("isMore", "is_more", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toString(): String =
        buildString(48) { append("GeneratedJsonAdapter(StoreLocationsPageResponse)") }

    override fun toJson(writer: JsonWriter, value_: StoreLocationsPageResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.name("start_index")
        longAdapter.toJson(writer, value_.startIndex)
        writer.name("end_index")
        longAdapter.toJson(writer, value_.endIndex)
        writer.name("is_more")
        booleanAdapter.toJson(writer, value_.isMore)
        writer.name("data")
        listAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
