/*
 * Converts between JSON objects and InStoreOfferResponse.InStoreMerchantResponse values with
 * Moshi, mapping snake_case keys such as operating_hours and industry to the model's properties.
 * fromJson reads the object in one pass and sends each known key to a delegate adapter that was
 * taken from the Moshi instance at construction. It also records in a bitmask whether id and
 * description were read. When both were read it calls the primary constructor. Otherwise it looks
 * up and caches the Kotlin default-argument constructor by reflection, passing the mask so the
 * unread parameters take their defaults. toJson writes all ten keys in a fixed order through the
 * same delegates.
 */
package com.alleria.networking.impl.manager.rewards.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import app.parcel6.OfferCategory

class InStoreOfferResponse_InStoreMerchantResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<InStoreOfferResponse.InStoreMerchantResponse>() {
    /**
     * Holds the default-argument constructor once it is first needed, so later calls reuse it. It
     * is volatile so other threads see the cached value; a race between threads only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<InStoreOfferResponse.InStoreMerchantResponse>? = null

    /**
     * The key order fixes the indexes that selectName returns: id is 0, name is 1, and so on up to
     * industry at 9.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "website", "description", "logo", "category", "phone", "location", "operating_hours", "industry")
    /**
     * This one nullable String adapter serves id, website, description, logo, category and phone,
     * for both reading and writing.
     */
    private val merchantIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "merchantId")
    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val locationAdapter: JsonAdapter<RewardsLocationResponse> =
            moshi.adapter(RewardsLocationResponse::class.java, emptySet(), "location")
    private val operatingHoursAdapter: JsonAdapter<RewardsOperatingHoursResponse?> =
            moshi.adapter(RewardsOperatingHoursResponse::class.java, emptySet(), "operatingHours")
    private val industryTypeAdapter: JsonAdapter<OfferCategory?> =
            moshi.adapter(OfferCategory::class.java, emptySet(), "industryType")

    /**
     * A JSON null for name or location fails at once through unexpectedNull. A missing name or
     * location is reported only after endObject, through missingProperty.
     */
    override fun fromJson(reader: JsonReader): InStoreOfferResponse.InStoreMerchantResponse {
        // Bits still set mark parameters that take their default value.
        var mask0 = -1
        var merchantId: String? = null
        var name: String? = null
        var websiteUrl: String? = null
        var description: String? = null
        var logoUrl: String? = null
        var category: String? = null
        var phone: String? = null
        var location: RewardsLocationResponse? = null
        var operatingHours: RewardsOperatingHoursResponse? = null
        var industryType: OfferCategory? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    merchantId = merchantIdAdapter.fromJson(reader)
                    // Clears bit 0 so merchantId is passed as read rather than defaulted, even
                    // when the JSON value was null.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    name = nameAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                // Keys other than id and description leave the mask untouched; when such a key is
                // absent, its local stays null.
                2 -> websiteUrl = merchantIdAdapter.fromJson(reader)
                3 -> {
                    description = merchantIdAdapter.fromJson(reader)
                    // Clears bit 3, which belongs to the description parameter.
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> logoUrl = merchantIdAdapter.fromJson(reader)
                5 -> category = merchantIdAdapter.fromJson(reader)
                6 -> phone = merchantIdAdapter.fromJson(reader)
                7 -> {
                    location = locationAdapter.fromJson(reader)
                    if (location == null) {
                        throw Util.unexpectedNull("location", "location", reader)
                    }
                }
                8 -> operatingHours = operatingHoursAdapter.fromJson(reader)
                9 -> industryType = industryTypeAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // -10 is -1 with bits 0 and 3 cleared (-1 - 1 - 8). It means both id and description were
        // present, so the plain constructor can take every argument directly.
        if (mask0 == -10) {
            if (name == null) {
                throw Util.missingProperty("name", "name", reader)
            }
            if (location == null) {
                throw Util.missingProperty("location", "location", reader)
            }
            return InStoreOfferResponse.InStoreMerchantResponse(
                    merchantId,
                    name,
                    websiteUrl,
                    description,
                    logoUrl,
                    category,
                    phone,
                    location,
                    operatingHours,
                    industryType,
            )
        }
        // Reached when id or description was absent. The signature is the ten property types plus
        // the Int mask and the marker type that Kotlin adds to a default-argument constructor. For
        // example, with only name and location in the JSON, mask0 stays -1.
        val localConstructor = this.constructorRef
                ?: InStoreOfferResponse.InStoreMerchantResponse::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        RewardsLocationResponse::class.java,
                        RewardsOperatingHoursResponse::class.java,
                        OfferCategory::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
        // Checked again here because this path skips the block above.
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        if (location == null) {
            throw Util.missingProperty("location", "location", reader)
        }
        // The trailing null fills the marker parameter.
        return localConstructor.newInstance(
                merchantId,
                name,
                websiteUrl,
                description,
                logoUrl,
                category,
                phone,
                location,
                operatingHours,
                industryType,
                mask0,
                null,
        )
    }

    override fun toJson(writer: JsonWriter, value: InStoreOfferResponse.InStoreMerchantResponse?) {
        // This adapter rejects a null value instead of writing JSON null; callers who want null
        // output must wrap it with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        merchantIdAdapter.toJson(writer, value.merchantId)
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("website")
        merchantIdAdapter.toJson(writer, value.websiteUrl)
        writer.name("description")
        merchantIdAdapter.toJson(writer, value.description)
        writer.name("logo")
        merchantIdAdapter.toJson(writer, value.logoUrl)
        writer.name("category")
        merchantIdAdapter.toJson(writer, value.category)
        writer.name("phone")
        merchantIdAdapter.toJson(writer, value.phone)
        writer.name("location")
        locationAdapter.toJson(writer, value.location)
        writer.name("operating_hours")
        operatingHoursAdapter.toJson(writer, value.operatingHours)
        writer.name("industry")
        industryTypeAdapter.toJson(writer, value.industryType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InStoreOfferResponse.InStoreMerchantResponse)"
}
