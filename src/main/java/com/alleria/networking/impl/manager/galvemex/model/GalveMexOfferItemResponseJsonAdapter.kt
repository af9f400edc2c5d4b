/*
 * Converts GalveMexOfferItemResponse to and from a JSON object with "type" and "url" members. The
 * category goes through Moshi's MarketplaceCategory adapter and the link through its String
 * adapter. fromJson accepts the keys in any order, skips unknown ones, and builds the object only
 * after the whole JSON object is consumed. Neither property has a default, so a missing or null
 * value for either one makes it throw. toJson writes "type" before "url".
 */
package com.alleria.networking.impl.manager.galvemex.model

import util.StringFormatter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import benefits.MarketplaceCategory

class GalveMexOfferItemResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<GalveMexOfferItemResponse>() {
    /**
     * The order here decides what selectName returns: 0 for "type", 1 for "url", and -1 for
     * anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "url")
    private val galveMexOfferTypeAdapter: JsonAdapter<MarketplaceCategory> =
            moshi.adapter(MarketplaceCategory::class.java, setOf(),
            "galveMexOfferType")
    private val urlAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, setOf(), "url")

    override fun fromJson(reader: JsonReader): GalveMexOfferItemResponse {
        reader.beginObject()
        var galveMexOfferType: MarketplaceCategory? = null
        var url: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A null "type" fails at once, before any later keys are read.
                    galveMexOfferType = galveMexOfferTypeAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("galveMexOfferType", "type",
                            reader)
                }
                1 -> {
                    url = urlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                            reader)
                }
            }
        }

        reader.endObject()
        // The "type" check runs first, so an object missing both keys reports galveMexOfferType;
        // for example, {"url":"x"} fails on "type".
        return GalveMexOfferItemResponse(
                galveMexOfferType ?: throw Util.missingProperty("galveMexOfferType", "type", reader),
                url ?: throw Util.missingProperty("url", "url", reader)
                )
    }

    override fun toJson(writer: JsonWriter, value_: GalveMexOfferItemResponse?):
            Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        galveMexOfferTypeAdapter.toJson(writer, value_.galveMexOfferType)

        writer.name("url")
        urlAdapter.toJson(writer, value_.url)

        writer.endObject()
    }

    override fun toString(): String = StringFormatter.format(58,
            "GeneratedJsonAdapter(GalveMexOfferItemResponse)"
            )
}
