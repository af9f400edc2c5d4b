/*
 * Reads and writes one merchant offer as a JSON object for Moshi. fromJson matches each key
 * against the options table by index, reads its value through a delegate adapter chosen by type,
 * and builds MerchantOfferResponse only after endObject, once the required fields are known.
 * toJson writes the same five keys in a fixed order through the same delegates. The JSON key
 * "type" is the one that carries link.
 */
package com.alleria.networking.impl.manager.rewards.model

import app.parcel6.OfferLink
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RewardsMerchantResponse_MerchantOfferResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RewardsMerchantResponse.MerchantOfferResponse>() {

    /**
     * Each key's position is the index selectName returns, so reordering this list means
     * renumbering the when branches; index 3, "type", feeds link.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "description", "discount_percent", "name", "type", "expiration_date"
    )
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")
    /**
     * javaObjectType gives the boxed Double adapter, so a JSON null yields null rather than
     * failing.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "discountPercent")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")
    private val offerLinkAdapter: JsonAdapter<OfferLink> =
        moshi.adapter(OfferLink::class.java, emptySet(), "link")

    override fun fromJson(reader: JsonReader): RewardsMerchantResponse.MerchantOfferResponse {
        var description: String? = null
        var discountPercent: Double? = null
        var name: String? = null
        var link: OfferLink? = null
        var expirationDate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is read again and the later value wins; an explicit null for name,
            // type or expiration_date throws at once.
            when (reader.selectName(options)) {
                0 -> description = nullableStringAdapter.fromJson(reader)
                1 -> discountPercent = nullableDoubleAdapter.fromJson(reader)
                2 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                3 -> link = offerLinkAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("link", "type", reader)
                4 -> expirationDate = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("expirationDate", "expiration_date", reader)
                -1 -> {
                    // On -1 selectName has not consumed the unknown key, so both the name and its
                    // value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys are caught here: an object with name and type but no
        // expiration_date throws missingProperty for expirationDate.
        return RewardsMerchantResponse.MerchantOfferResponse(
            description = description,
            discountPercent = discountPercent,
            name = name ?: throw Util.missingProperty("name", "name", reader),
            link = link ?: throw Util.missingProperty("link", "type", reader),
            expirationDate = expirationDate ?: throw Util.missingProperty("expirationDate", "expiration_date", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: RewardsMerchantResponse.MerchantOfferResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("discount_percent")
        nullableDoubleAdapter.toJson(writer, value.discountPercent)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("type")
        offerLinkAdapter.toJson(writer, value.link)
        writer.name("expiration_date")
        stringAdapter.toJson(writer, value.expirationDate)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RewardsMerchantResponse.MerchantOfferResponse)"
}
