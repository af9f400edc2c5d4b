/*
 * Maps OnlineOfferResponse.OnlineMerchantResponse to JSON and renames wire keys to properties: id
 * becomes merchantId, website becomes websiteUrl and logo becomes logoUrl. Only name is required.
 * The other five fields share one nullable String adapter and stay null when absent or null.
 * Writing emits all six keys in the order of options.
 */
package com.alleria.networking.impl.manager.rewards.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OnlineOfferResponse_OnlineMerchantResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OnlineOfferResponse.OnlineMerchantResponse>() {

    /**
     * Positions 0 to 5 in this list are the branch numbers in fromJson, so reordering the names
     * without reordering the branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "name", "website", "description", "logo", "category"
    )
    /**
     * This one adapter instance serves id, website, description, logo and category alike.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "merchantId")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): OnlineOfferResponse.OnlineMerchantResponse {
        var merchantId: String? = null
        var name: String? = null
        var websiteUrl: String? = null
        var description: String? = null
        var logoUrl: String? = null
        var category: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Example: {"id":null,"name":"Shop","logo":"u"} sets merchantId to null, name to
                // "Shop" and logoUrl to "u", and leaves the other fields null.
                0 -> merchantId = nullableStringAdapter.fromJson(reader)
                // Only name turns a JSON null into an error; for every other key a null is stored
                // as it is.
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> websiteUrl = nullableStringAdapter.fromJson(reader)
                3 -> description = nullableStringAdapter.fromJson(reader)
                4 -> logoUrl = nullableStringAdapter.fromJson(reader)
                5 -> category = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // name is checked only here, after the loop, so an object without name fails even if every
        // other key is present.
        return OnlineOfferResponse.OnlineMerchantResponse(
            merchantId = merchantId,
            name = name ?: throw Util.missingProperty("name", "name", reader),
            websiteUrl = websiteUrl,
            description = description,
            logoUrl = logoUrl,
            category = category,
        )
    }

    override fun toJson(writer: JsonWriter, value: OnlineOfferResponse.OnlineMerchantResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Wire names are written here rather than property names, so the output reads back through
        // fromJson to the same values.
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.merchantId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("website")
        nullableStringAdapter.toJson(writer, value.websiteUrl)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("logo")
        nullableStringAdapter.toJson(writer, value.logoUrl)
        writer.name("category")
        nullableStringAdapter.toJson(writer, value.category)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OnlineOfferResponse.OnlineMerchantResponse)"
}
