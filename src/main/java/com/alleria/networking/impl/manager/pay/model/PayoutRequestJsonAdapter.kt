/*
 * Reads and writes PayoutRequest as JSON, where amount and location_id are required strings, tip
 * may be left out and signature may be null. fromJson collects fields by key index and uses a bit
 * mask to track whether tip was seen. When tip is present it calls the ordinary constructor.
 * Otherwise it calls the synthetic defaults constructor, which is looked up once by reflection and
 * cached, so Kotlin fills in tip's default. toJson always writes all four keys.
 */
package com.alleria.networking.impl.manager.pay.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options

class PayoutRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PayoutRequest>() {
    /**
     * Positions 0 to 3 match the when branches in fromJson.
     */
    private val options: Options = Options.of("amount", "tip", "location_id",
            "signature")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "amount")

    /**
     * Only signature uses this adapter, so it alone may carry a JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "signatureImageBase64")

    /**
     * Holds the constructor found by reflection, so the lookup happens once per adapter; if two
     * threads race, the lookup is simply repeated and an equal result is stored.
     */
    @Volatile
    private var constructorRef: Constructor<PayoutRequest>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("PayoutRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): PayoutRequest {
        // Every bit starts set, meaning every parameter is treated as absent; bit 1, for tip, is
        // the only bit ever cleared.
        var mask0 = -1
        var amount: String? = null
        var tip: String? = null
        var locationId: String? = null
        var signatureImageBase64: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    amount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                }

                1 -> {
                    tip = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tip", "tip", reader)
                    // Clear the bit of the defaulted "tip" parameter, it was read from the JSON.
                    mask0 = mask0 and (1 shl 1).inv()
                }

                2 -> {
                    locationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locationId",
                            "location_id", reader)
                }

                3 -> {
                    // A JSON null is kept as null instead of throwing.
                    signatureImageBase64 = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: when tip was read, -1 with bit 1 cleared is -3 (binary ...11101), so this
        // branch runs and tip is known to be assigned.
        if (mask0 == -3) {
            return PayoutRequest(
                    amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                    tip = tip as String,
                    locationId = locationId ?:
                            throw Util.missingProperty("locationId", "location_id", reader),
                    signatureImageBase64 = signatureImageBase64
            )
        } else {
            // "tip" is absent, so the synthetic constructor applies its default value.
            val localConstructor: Constructor<PayoutRequest> = constructorRef ?:
            PayoutRequest::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            // The mask is still -1 here, so bit 1 tells the synthetic constructor to replace the
            // null tip with "0"; the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                    amount ?: throw Util.missingProperty("amount", "amount", reader),
                    tip,
                    locationId ?: throw Util.missingProperty("locationId", "location_id", reader),
                    signatureImageBase64,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PayoutRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        stringAdapter.toJson(writer, value.amount)
        writer.name("tip")
        stringAdapter.toJson(writer, value.tip)
        writer.name("location_id")
        stringAdapter.toJson(writer, value.locationId)
        writer.name("signature")
        nullableStringAdapter.toJson(writer, value.signatureImageBase64)
        writer.endObject()
    }
}
