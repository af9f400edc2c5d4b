/*
 * Converts ShippingInfoResponse to and from a JSON object with the keys initial and reissue.
 * Reading walks the object once and hands each known key's value to the nested-entry adapter
 * fetched from Moshi at construction. Unknown keys are skipped, and the result is built only after
 * the closing brace, which throws if either key never appeared. Writing emits both keys in a fixed
 * order through the same nested adapters.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShippingInfoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShippingInfoResponse>() {

    /**
     * The position in this list is what selectName returns: 0 for initial, 1 for reissue and -1
     * for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "initial",
        "reissue",
    )

    private val initialResponseAdapter: JsonAdapter<ShippingInfoResponse.InitialResponse> = moshi.adapter(
        ShippingInfoResponse.InitialResponse::class.java, emptySet(), "initial")

    private val reissueResponseAdapter: JsonAdapter<ShippingInfoResponse.ReissueResponse> = moshi.adapter(
        ShippingInfoResponse.ReissueResponse::class.java, emptySet(), "reissue")

    override fun toString(): String =
        buildString(42) { append("GeneratedJsonAdapter(ShippingInfoResponse)") }

    /**
     * Keys may arrive in any order, and a repeated key overwrites: for {"initial":a,"initial":b}
     * the later b is kept.
     */
    override fun fromJson(reader: JsonReader): ShippingInfoResponse {
        var initial: ShippingInfoResponse.InitialResponse? = null
        var reissue: ShippingInfoResponse.ReissueResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> initial = initialResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("initial", "initial", reader)
                1 -> reissue = reissueResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("reissue", "reissue", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ShippingInfoResponse(
            initial = initial ?: throw Util.missingProperty("initial", "initial", reader),
            reissue = reissue ?: throw Util.missingProperty("reissue", "reissue", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ShippingInfoResponse?) {
        // Null is refused rather than written, so callers that need null output must wrap this
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("initial")
        initialResponseAdapter.toJson(writer, value.initial)
        writer.name("reissue")
        reissueResponseAdapter.toJson(writer, value.reissue)
        writer.endObject()
    }

}
