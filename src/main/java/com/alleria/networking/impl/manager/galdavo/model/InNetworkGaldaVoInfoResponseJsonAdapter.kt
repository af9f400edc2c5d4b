/*
 * Moshi adapter that reads and writes InNetworkGaldaVoInfoResponse by hand, with one primitive int
 * adapter for all three fields. Reading maps keys through options to positions 0, 1 and 2, skips
 * unknown keys, and builds the object only after all three are seen. A null value or a missing key
 * throws, naming the Kotlin property and the JSON key. Writing emits the three keys in the same
 * fixed order.
 */
package com.alleria.networking.impl.manager.galdavo.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("NAME_SHADOWING", "DEPRECATION", "UNCHECKED_CAST", "LocalVariableName",
        "RedundantExplicitType")
class InNetworkGaldaVoInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<InNetworkGaldaVoInfoResponse>() {
    /**
     * Positions 0, 1 and 2 must match the when branches in fromJson; swapping entries here would
     * put one count in another's field.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("free_in_network", "current_in_network_count", "in_network_fee")

    /**
     * The int adapter reads through nextInt, which also accepts a quoted number such as "3" but
     * fails on 2.5 or on a value outside the Int range.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "freeInNetwork")

    override fun toString(): String = "GeneratedJsonAdapter(InNetworkGaldaVoInfoResponse)"

    override fun fromJson(reader: JsonReader): InNetworkGaldaVoInfoResponse {
        // The locals are nullable so that null can mean the key has not been read yet; a real zero
        // is stored as 0 and passes the final checks.
        var freeInNetwork_: Int? = null
        var currentInNetworkCount_: Int? = null
        var inNetworkFee_: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> freeInNetwork_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "freeInNetwork", "free_in_network", reader)
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                1 -> currentInNetworkCount_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "currentInNetworkCount", "current_in_network_count", reader)
                2 -> inNetworkFee_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "inNetworkFee", "in_network_fee", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in constructor order, so when several keys are missing, the error names
        // the first of them, free_in_network.
        return InNetworkGaldaVoInfoResponse(
            freeInNetwork_ ?: throw Util.missingProperty("freeInNetwork", "free_in_network", reader),
            currentInNetworkCount_ ?: throw Util.missingProperty("currentInNetworkCount",
                "current_in_network_count", reader),
            inNetworkFee_ ?: throw Util.missingProperty("inNetworkFee", "in_network_fee", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: InNetworkGaldaVoInfoResponse?) {
        // A null value is rejected, so writing null needs nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("free_in_network")
        // Values are written unchanged, so a negative or zero count produces the same number in
        // the JSON.
        intAdapter.toJson(writer, value_.freeInNetwork)
        writer.name("current_in_network_count")
        intAdapter.toJson(writer, value_.currentInNetworkCount)
        writer.name("in_network_fee")
        intAdapter.toJson(writer, value_.inNetworkFee)
        writer.endObject()
    }
}
