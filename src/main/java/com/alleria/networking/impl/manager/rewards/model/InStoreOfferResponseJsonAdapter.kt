/*
 * Converts InStoreOfferResponse to and from JSON with Moshi, keeping wire names such as
 * map_display and full_price tied to the Kotlin properties. Each sub-adapter is fetched from the
 * Moshi instance once, at construction, and both directions reuse it. fromJson walks the object
 * key by key into local variables and then builds the response. It fails if a required field was
 * null or never seen. toJson writes all fifteen keys in one fixed order, handing null values to
 * the nullable adapters.
 */
package com.alleria.networking.impl.manager.rewards.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.parcel6.DetailsKind
import offers.MapDisplay
import app.parcel6.OfferLink

class InStoreOfferResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InStoreOfferResponse>() {
    /**
     * The order of names here fixes the index that selectName returns in fromJson: "id" is 0 and
     * "stacked_offers" is 14. Adding or reordering a name means renumbering the when branches to
     * match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id", "merchant", "type", "map_display", "detail_show_full_price", "expiration_date",
            "full_price", "discount_price", "discount_percent", "discount_flat", "discount_applied_to",
            "terms", "program_type", "mc_easy_savings", "stacked_offers",
        )
    /**
     * Used only for id, the one non-null String property. The nullable String fields share
     * nullableStringAdapter instead.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val merchantAdapter: JsonAdapter<InStoreOfferResponse.InStoreMerchantResponse> =
        moshi.adapter(InStoreOfferResponse.InStoreMerchantResponse::class.java, emptySet(), "merchant")
    private val typeAdapter: JsonAdapter<OfferLink> = moshi.adapter(OfferLink::class.java, emptySet(), "type")
    private val mapDisplayAdapter: JsonAdapter<MapDisplay?> = moshi.adapter(
        MapDisplay::class.java,
        emptySet(),
        "mapDisplay",
    )
    /**
     * One Boolean? adapter serves both detailShowFullPrice and mcEasySavings. javaObjectType
     * requests the boxed Boolean, so null can pass through.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "detailShowFullPrice")
    /**
     * Shared by expirationDate, discountAppliedTo and terms.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "expirationDate")
    /**
     * Shared by price, discountPrice and discountFlat, all read as boxed Int so that null is kept.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "price")
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "discountPercent")
    private val programTypeAdapter: JsonAdapter<DetailsKind> = moshi.adapter(DetailsKind::class.java, emptySet(), "programType")
    /**
     * The parameterized List<StackedOfferResponse> type makes Moshi combine its list handling with
     * the StackedOfferResponse adapter for each element.
     */
    private val stackedOffersAdapter: JsonAdapter<List<InStoreOfferResponse.StackedOfferResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                InStoreOfferResponse.StackedOfferResponse::class.java,
            ),
            emptySet(),
            "stackedOffers",
        )

    /**
     * Every field starts as null, so a key that never appears stays null until the end. Required
     * fields are checked twice: once when read, for an explicit JSON null, and again after the
     * object closes, for absence.
     */
    override fun fromJson(reader: JsonReader): InStoreOfferResponse {
        var id: String? = null
        var merchant: InStoreOfferResponse.InStoreMerchantResponse? = null
        var type: OfferLink? = null
        var mapDisplay: MapDisplay? = null
        var detailShowFullPrice: Boolean? = null
        var expirationDate: String? = null
        var price: Int? = null
        var discountPrice: Int? = null
        var discountPercent: Double? = null
        var discountFlat: Int? = null
        var discountAppliedTo: String? = null
        var terms: String? = null
        var programType: DetailsKind? = null
        var mcEasySavings: Boolean? = null
        var stackedOffers: List<InStoreOfferResponse.StackedOfferResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next key against options and returns its index, or -1 when
            // the key is not listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unlisted key, both its name and its value are skipped, so extra keys
                    // in the JSON do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // A JSON null for a required key fails at once with unexpectedNull, naming the
                    // Kotlin property and the JSON key.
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
                2 -> {
                    type = typeAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                3 -> {
                    // Optional fields accept null directly. If a key repeats, the later value
                    // overwrites the earlier one.
                    mapDisplay = mapDisplayAdapter.fromJson(reader)
                }
                4 -> {
                    detailShowFullPrice = nullableBooleanAdapter.fromJson(reader)
                }
                5 -> {
                    expirationDate = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    price = nullableIntAdapter.fromJson(reader)
                }
                7 -> {
                    discountPrice = nullableIntAdapter.fromJson(reader)
                }
                8 -> {
                    discountPercent = nullableDoubleAdapter.fromJson(reader)
                }
                9 -> {
                    discountFlat = nullableIntAdapter.fromJson(reader)
                }
                10 -> {
                    discountAppliedTo = nullableStringAdapter.fromJson(reader)
                }
                11 -> {
                    terms = nullableStringAdapter.fromJson(reader)
                }
                12 -> {
                    programType = programTypeAdapter.fromJson(reader)
                    if (programType == null) {
                        // The Kotlin name and the wire name differ here, so the error reports
                        // programType and program_type separately.
                        throw Util.unexpectedNull("programType", "program_type", reader)
                    }
                }
                13 -> {
                    mcEasySavings = nullableBooleanAdapter.fromJson(reader)
                }
                14 -> {
                    stackedOffers = stackedOffersAdapter.fromJson(reader)
                }
                else -> {
                    // Do Nothing
                }
            }
        }
        // The object must be closed before building, so the reader is left just past this object
        // for the caller.
        reader.endObject()
        // A required key that never appeared raises missingProperty rather than unexpectedNull, so
        // the two errors tell an absent key from a null one.
        return InStoreOfferResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            merchant = merchant ?: throw Util.missingProperty("merchant", "merchant", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            mapDisplay = mapDisplay,
            detailShowFullPrice = detailShowFullPrice,
            expirationDate = expirationDate,
            price = price,
            discountPrice = discountPrice,
            discountPercent = discountPercent,
            discountFlat = discountFlat,
            discountAppliedTo = discountAppliedTo,
            terms = terms,
            programType = programType ?: throw Util.missingProperty("programType", "program_type", reader),
            mcEasySavings = mcEasySavings,
            stackedOffers = stackedOffers,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: InStoreOfferResponse?,
    ) {
        // A null top-level value is rejected. To write null, callers must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, each through the same adapter that reads
        // it. A value read and then written keeps its wire names.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("merchant")
        merchantAdapter.toJson(writer, value_.merchant)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("map_display")
        mapDisplayAdapter.toJson(writer, value_.mapDisplay)
        writer.name("detail_show_full_price")
        nullableBooleanAdapter.toJson(writer, value_.detailShowFullPrice)
        writer.name("expiration_date")
        nullableStringAdapter.toJson(writer, value_.expirationDate)
        writer.name("full_price")
        nullableIntAdapter.toJson(writer, value_.price)
        writer.name("discount_price")
        nullableIntAdapter.toJson(writer, value_.discountPrice)
        writer.name("discount_percent")
        nullableDoubleAdapter.toJson(writer, value_.discountPercent)
        writer.name("discount_flat")
        nullableIntAdapter.toJson(writer, value_.discountFlat)
        writer.name("discount_applied_to")
        nullableStringAdapter.toJson(writer, value_.discountAppliedTo)
        writer.name("terms")
        nullableStringAdapter.toJson(writer, value_.terms)
        writer.name("program_type")
        programTypeAdapter.toJson(writer, value_.programType)
        writer.name("mc_easy_savings")
        nullableBooleanAdapter.toJson(writer, value_.mcEasySavings)
        writer.name("stacked_offers")
        stackedOffersAdapter.toJson(writer, value_.stackedOffers)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the handled type, which is what shows when the adapter is
     * printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(InStoreOfferResponse)"
    }
}
