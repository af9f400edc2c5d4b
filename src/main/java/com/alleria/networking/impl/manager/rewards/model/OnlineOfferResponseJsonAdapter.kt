/*
 * Converts between JSON objects and OnlineOfferResponse values with Moshi, mapping keys such as
 * expiration_date and program_type to the data class properties. fromJson reads the object once
 * and sends each known key to a delegate adapter built at construction. It requires non-null
 * values for id, merchant, type, name, terms and program_type. A bitmask records whether terms was
 * read. If it was, the primary constructor is used; otherwise a cached reflective default-argument
 * constructor lets terms take its empty-string default. toJson writes all nine keys in a fixed
 * order through the same delegates.
 */
package com.alleria.networking.impl.manager.rewards.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import app.parcel6.DetailsKind

class OnlineOfferResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OnlineOfferResponse>() {
    /**
     * Holds the default-argument constructor, filled in by the first object that lacks terms.
     */
    @Volatile
    private var constructorRef: Constructor<OnlineOfferResponse>? = null

    /**
     * selectName returns 0 for id through 8 for program_type, following this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "merchant",
            "expiration_date", "type", "discount_percent", "discount_flat", "name", "terms",
            "program_type")
    /**
     * Shared by id, type, name and terms. Because its type is nullable, the non-null rules for
     * those fields come from the checks in fromJson.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "id")
    private val merchantAdapter: JsonAdapter<OnlineOfferResponse.OnlineMerchantResponse?> =
            moshi.adapter(OnlineOfferResponse.OnlineMerchantResponse::class.java, emptySet(),
                    "merchant")
    private val expirationDateAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "expirationDate")
    /**
     * The boxed Double and Int types let discount_percent and discount_flat read JSON null as
     * null.
     */
    private val discountPercentAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "discountPercent")
    private val discountFlatAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "discountFlat")
    private val programTypeAdapter: JsonAdapter<DetailsKind?> =
            moshi.adapter(DetailsKind::class.java, emptySet(), "programType")

    /**
     * Both constructor paths re-check the required fields after endObject. A missing key is
     * therefore reported by missingProperty with both the Kotlin name and the JSON name.
     */
    override fun fromJson(reader: JsonReader): OnlineOfferResponse {
        // Bits still set mark parameters that take their default value.
        var mask0 = -1
        var id: String? = null
        var merchant: OnlineOfferResponse.OnlineMerchantResponse? = null
        var expirationDate: String? = null
        var offerType: String? = null
        var discountPercent: Double? = null
        var discountFlat: Int? = null
        var name: String? = null
        var terms: String? = null
        var programType: DetailsKind? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    merchant = merchantAdapter.fromJson(reader)
                    if (merchant == null) {
                        throw Util.unexpectedNull("merchant", "merchant", reader)
                    }
                }
                2 -> expirationDate = expirationDateAdapter.fromJson(reader)
                3 -> {
                    offerType = stringAdapter.fromJson(reader)
                    if (offerType == null) {
                        throw Util.unexpectedNull("offerType", "type", reader)
                    }
                }
                // The discount fields and expiration_date are optional; a missing key or a null
                // value leaves them null.
                4 -> discountPercent = discountPercentAdapter.fromJson(reader)
                5 -> discountFlat = discountFlatAdapter.fromJson(reader)
                6 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                7 -> {
                    // An explicit JSON null for terms is rejected, not replaced by the default;
                    // only a missing key gets the default.
                    terms = stringAdapter.fromJson(reader)
                    if (terms == null) {
                        throw Util.unexpectedNull("terms", "terms", reader)
                    }
                    // Clears bit 7, which is the position of terms among the nine parameters.
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    programType = programTypeAdapter.fromJson(reader)
                    if (programType == null) {
                        throw Util.unexpectedNull("programType", "program_type",
                                reader)
                    }
                }
            }
        }
        reader.endObject()
        // -129 is -1 with bit 7 (0x80, which is 128) cleared. It means terms was present, so every
        // argument is known.
        if (mask0 == -129) {
            if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            }
            if (merchant == null) {
                throw Util.missingProperty("merchant", "merchant", reader)
            }
            if (offerType == null) {
                throw Util.missingProperty("offerType", "type", reader)
            }
            if (name == null) {
                throw Util.missingProperty("name", "name", reader)
            }
            // terms is non-null here: reading it would have thrown on null, and the mask shows it
            // was read.
            val nonNullTerms = terms as String
            if (programType == null) {
                throw Util.missingProperty("programType", "program_type", reader)
            }
            return OnlineOfferResponse(
                    id,
                    merchant,
                    expirationDate,
                    offerType,
                    discountPercent,
                    discountFlat,
                    name,
                    nonNullTerms,
                    programType,
            )
        }
        // Reached only when terms was absent, so mask0 is still -1. terms is passed as null and
        // the constructor puts the empty-string default in its place.
        val localConstructor = this.constructorRef
                ?: OnlineOfferResponse::class.java.getDeclaredConstructor(
                        String::class.java,
                        OnlineOfferResponse.OnlineMerchantResponse::class.java,
                        String::class.java,
                        String::class.java,
                        Double::class.javaObjectType,
                        Int::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        DetailsKind::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (merchant == null) {
            throw Util.missingProperty("merchant", "merchant", reader)
        }
        if (offerType == null) {
            throw Util.missingProperty("offerType", "type", reader)
        }
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        if (programType == null) {
            throw Util.missingProperty("programType", "program_type", reader)
        }
        // The trailing null fills the marker parameter of the default-argument constructor.
        return localConstructor.newInstance(
                id,
                merchant,
                expirationDate,
                offerType,
                discountPercent,
                discountFlat,
                name,
                terms,
                programType,
                mask0,
                null,
        )
    }

    override fun toJson(writer: JsonWriter, value: OnlineOfferResponse?) {
        // Null input throws; wrap the adapter with nullSafe to write JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("merchant")
        merchantAdapter.toJson(writer, value.merchant)
        writer.name("expiration_date")
        expirationDateAdapter.toJson(writer, value.expirationDate)
        writer.name("type")
        stringAdapter.toJson(writer, value.offerType)
        writer.name("discount_percent")
        discountPercentAdapter.toJson(writer, value.discountPercent)
        writer.name("discount_flat")
        discountFlatAdapter.toJson(writer, value.discountFlat)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("terms")
        stringAdapter.toJson(writer, value.terms)
        writer.name("program_type")
        programTypeAdapter.toJson(writer, value.programType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OnlineOfferResponse)"
}
