/*
 * Converts between JSON objects and FeaturedOfferResponse by matching keys against an option table
 * and delegating each value to an int or string adapter taken from Moshi. The reader fills
 * nullable locals in whatever key order the JSON uses, then checks the required ones after
 * endObject and constructs the data class. Failures are raised by Moshi's Util helpers as
 * JsonDataException, the type a list adapter that skips invalid offers catches to drop just that
 * element. Writing mirrors the key order of the option table.
 */
package com.alleria.networking.impl.manager.rewards.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import util.StringFormatter

/**
 * JsonAdapter for [FeaturedOfferResponse].
 */
class FeaturedOfferResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FeaturedOfferResponse>() {
    /**
     * The when branches in fromJson are numbered by position in this list, so the two must change
     * together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "title", "subtitle", "description", "terms",
            "image_url", "background_image_url", "offer_link")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * This adapter is shared by subtitle and offer_link; the name passed here only serves Moshi's
     * diagnostics.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "subtitle")

    override fun fromJson(reader: JsonReader): FeaturedOfferResponse {
        reader.beginObject()
        var id: Int? = null
        var title: String? = null
        var subtitle: String? = null
        var description: String? = null
        var terms: String? = null
        var imageUrl: String? = null
        var backgroundImageUrl: String? = null
        var offerLink: String? = null
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped name and value alike, so extra fields sent by
            // the server do not break parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // The primitive int adapter rejects values that are not exact ints, so "id": 7 is
                // read as 7 while "id": 7.5 fails before this null check is reached.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                // Absent and explicit null both leave subtitle null; a key that appears twice
                // keeps its last value.
                2 -> subtitle = nullableStringAdapter.fromJson(reader)
                3 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                4 -> terms = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("terms", "terms", reader)
                5 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl", "image_url", reader)
                6 -> backgroundImageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("backgroundImageUrl", "background_image_url", reader)
                7 -> offerLink = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // For {"id":7,"title":"T","description":"D","terms":"X","image_url":"i"}, parsing gets
        // this far and then throws missingProperty for background_image_url, while subtitle and
        // offerLink simply stay null.
        return FeaturedOfferResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            subtitle = subtitle,
            description = description ?: throw Util.missingProperty("description", "description", reader),
            terms = terms ?: throw Util.missingProperty("terms", "terms", reader),
            imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "image_url", reader),
            backgroundImageUrl = backgroundImageUrl ?: throw Util.missingProperty("backgroundImageUrl", "background_image_url", reader),
            offerLink = offerLink
        )
    }

    /**
     * Writes all eight keys in option-table order; a null subtitle or offerLink is passed to the
     * shared nullable adapter, and the writer's serializeNulls setting decides whether the key is
     * kept.
     */
    override fun toJson(writer: JsonWriter, value: FeaturedOfferResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value.subtitle)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("terms")
        stringAdapter.toJson(writer, value.terms)
        writer.name("image_url")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.name("background_image_url")
        stringAdapter.toJson(writer, value.backgroundImageUrl)
        writer.name("offer_link")
        nullableStringAdapter.toJson(writer, value.offerLink)
        writer.endObject()
    }

    override fun toString(): String = StringFormatter.format(43, "GeneratedJsonAdapter(FeaturedOfferResponse)")
}
