/*
 * Converts RewardsMerchantResponse to and from JSON. id, name and offers are required, while
 * description, website, logo and category are optional. The wire keys website and logo become
 * websiteUrl and logoUrl. The offers array is read element by element through the adapter Moshi
 * finds for MerchantOfferResponse, so one bad offer fails the whole merchant. Writing emits all
 * seven keys in the order of options.
 */
package com.alleria.networking.impl.manager.rewards.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RewardsMerchantResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RewardsMerchantResponse>() {

    /**
     * The branch numbers 0 to 6 in fromJson follow this order, so the two lists must change
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "name", "description", "website", "logo", "category", "offers"
    )
    /**
     * Shared by id and name; JSON null for either is rejected by the checks in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")
    /**
     * Moshi resolves this List type to its collection adapter wrapped around the element adapter;
     * an empty offers array is accepted.
     */
    private val offersAdapter: JsonAdapter<List<RewardsMerchantResponse.MerchantOfferResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RewardsMerchantResponse.MerchantOfferResponse::class.java), emptySet(), "offers")

    override fun fromJson(reader: JsonReader): RewardsMerchantResponse {
        var id: String? = null
        var name: String? = null
        var description: String? = null
        var websiteUrl: String? = null
        var logoUrl: String? = null
        var category: String? = null
        var offers: List<RewardsMerchantResponse.MerchantOfferResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"id":"m1","name":"Shop","offers":[],"rating":5} fills id and name and sets
            // offers to an empty list. It skips "rating" through -1 and leaves the four optional
            // fields null.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> description = nullableStringAdapter.fromJson(reader)
                3 -> websiteUrl = nullableStringAdapter.fromJson(reader)
                4 -> logoUrl = nullableStringAdapter.fromJson(reader)
                5 -> category = nullableStringAdapter.fromJson(reader)
                // Only an explicit null is caught here; a missing offers key is caught after the
                // loop.
                6 -> offers = offersAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("offers", "offers", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys are checked in the order id, name, offers, so the first absent one is
        // named in the exception; for example, {"name":"Shop"} fails on id.
        return RewardsMerchantResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            description = description,
            websiteUrl = websiteUrl,
            logoUrl = logoUrl,
            category = category,
            offers = offers ?: throw Util.missingProperty("offers", "offers", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: RewardsMerchantResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Optional fields are still named on write, and their null values appear or not according
        // to the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("website")
        nullableStringAdapter.toJson(writer, value.websiteUrl)
        writer.name("logo")
        nullableStringAdapter.toJson(writer, value.logoUrl)
        writer.name("category")
        nullableStringAdapter.toJson(writer, value.category)
        writer.name("offers")
        offersAdapter.toJson(writer, value.offers)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RewardsMerchantResponse)"
}
