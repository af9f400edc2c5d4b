/*
 * Converts between JSON objects and InStoreOfferResponse.StackedOfferResponse values with Moshi.
 * fromJson reads the mc_easy_savings, discount_percent and terms keys into locals and skips any
 * other key. It then requires the first two and builds the object with its plain constructor;
 * terms may be absent or null. toJson writes all three keys in that order.
 */
package com.alleria.networking.impl.manager.rewards.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InStoreOfferResponse_StackedOfferResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<InStoreOfferResponse.StackedOfferResponse>() {
    /**
     * selectName returns indexes 0 to 2 in this key order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mc_easy_savings", "discount_percent", "terms")
    /**
     * Primitive Boolean and Double adapters are looked up here, so these two model fields never
     * hold null. The matching locals in fromJson are boxed only so that "not yet seen" can be told
     * apart from a real value.
     */
    private val mcEasySavingsAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
            emptySet(), "mcEasySavings")
    private val discountPercentAdapter: JsonAdapter<Double> =
            moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "discountPercent")
    private val termsAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "terms")

    /**
     * No property here has a default, so no mask or reflective constructor is needed. A JSON null
     * for either required key fails immediately, while a missing key fails after the object ends.
     */
    override fun fromJson(reader: JsonReader): InStoreOfferResponse.StackedOfferResponse {
        var mcEasySavings: Boolean? = null
        var discountPercent: Double? = null
        var terms: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    mcEasySavings = mcEasySavingsAdapter.fromJson(reader)
                    if (mcEasySavings == null) {
                        throw Util.unexpectedNull("mcEasySavings", "mc_easy_savings",
                                reader)
                    }
                }
                1 -> {
                    discountPercent = discountPercentAdapter.fromJson(reader)
                    if (discountPercent == null) {
                        throw Util.unexpectedNull("discountPercent", "discount_percent",
                                reader)
                    }
                }
                2 -> terms = termsAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        if (mcEasySavings == null) {
            throw Util.missingProperty("mcEasySavings", "mc_easy_savings", reader)
        }
        if (discountPercent == null) {
            throw Util.missingProperty("discountPercent", "discount_percent", reader)
        }
        return InStoreOfferResponse.StackedOfferResponse(
                mcEasySavings,
                discountPercent,
                terms,
        )
    }

    override fun toJson(writer: JsonWriter, value: InStoreOfferResponse.StackedOfferResponse?) {
        // A null value throws instead of being written as JSON null; callers must wrap the adapter
        // with nullSafe to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mc_easy_savings")
        mcEasySavingsAdapter.toJson(writer, value.mcEasySavings)
        writer.name("discount_percent")
        discountPercentAdapter.toJson(writer, value.discountPercent)
        writer.name("terms")
        termsAdapter.toJson(writer, value.terms)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InStoreOfferResponse.StackedOfferResponse)"
}
