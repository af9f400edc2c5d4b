/*
 * Converts between JSON objects and ExclusiveOfferResponse by matching each key against a fixed
 * option table and reading its value through a delegate adapter obtained from Moshi at
 * construction. Reading gathers fields into nullable locals and builds the data class only after
 * the object is closed, so a missing required key is reported only once the whole object has been
 * consumed. Writing emits all seven keys in declaration order through the same delegates.
 */
package com.alleria.networking.impl.manager.rewards.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import app.parcel6.OfferLink
import util.StringFormatter

/**
 * JsonAdapter for [ExclusiveOfferResponse].
 */
class ExclusiveOfferResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ExclusiveOfferResponse>() {
    /**
     * The positions here are the indices that selectName returns, so the when branches in fromJson
     * depend on this order; adding or reordering a key means renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("discount_percent", "simple_name", "logo_url",
            "background_image_url", "description", "terms", "type")

    private val discountPercentAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType, emptySet(),
        "discountPercent")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * The last argument only names the property in Moshi's diagnostics; this one adapter also
     * serves background_image_url and terms.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "logoUrl")

    private val typeAdapter: JsonAdapter<OfferLink> = moshi.adapter(OfferLink::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): ExclusiveOfferResponse {
        reader.beginObject()
        var discountPercent: Double? = null
        var name: String? = null
        var logoUrl: String? = null
        var backgroundImageUrl: String? = null
        var description: String? = null
        var terms: String? = null
        var type: OfferLink? = null
        while (reader.hasNext()) {
            // An unlisted key yields -1, and both its name and value must be skipped so the reader
            // reaches the next entry; for {"simple_name":"A","extra":1}, extra is dropped and A is
            // kept.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null on a required key fails here at once, while an absent key fails only
                // at construction below; a repeated key overwrites the earlier value.
                0 -> discountPercent = discountPercentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discountPercent", "discount_percent", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "simple_name", reader)
                // Nullable fields take null and also stay null when absent, so both cases give the
                // same result.
                2 -> logoUrl = nullableStringAdapter.fromJson(reader)
                3 -> backgroundImageUrl = nullableStringAdapter.fromJson(reader)
                4 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                5 -> terms = nullableStringAdapter.fromJson(reader)
                6 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
            }
        }
        reader.endObject()
        // Any required local still null was never seen; for example, an object without description
        // throws missingProperty for it even when every other key is valid.
        return ExclusiveOfferResponse(
            discountPercent = discountPercent ?: throw Util.missingProperty("discountPercent", "discount_percent", reader),
            name = name ?: throw Util.missingProperty("name", "simple_name", reader),
            logoUrl = logoUrl,
            backgroundImageUrl = backgroundImageUrl,
            description = description ?: throw Util.missingProperty("description", "description", reader),
            terms = terms,
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    /**
     * Every key is written, nullable ones included; whether a null one shows up in the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: ExclusiveOfferResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("discount_percent")
        discountPercentAdapter.toJson(writer, value.discountPercent)
        writer.name("simple_name")
        stringAdapter.toJson(writer, value.name)
        writer.name("logo_url")
        nullableStringAdapter.toJson(writer, value.logoUrl)
        writer.name("background_image_url")
        nullableStringAdapter.toJson(writer, value.backgroundImageUrl)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("terms")
        nullableStringAdapter.toJson(writer, value.terms)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String = StringFormatter.format(44, "GeneratedJsonAdapter(ExclusiveOfferResponse)")
}
