/*
 * Reads and writes TransactionResponse.TransactionTagResponse from an object with the upper-case
 * keys TYPE and SRC, both nullable. TYPE has a default value, so fromJson notes in mask0 whether
 * TYPE appeared. If it did, the constructor is called directly. If not, Kotlin's defaults
 * constructor is found by reflection, cached in constructorRef, and fills TYPE in. toJson writes
 * both keys back.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.alleria.models.api.wallet.TransactionType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

//noinspection ClassName
class TransactionResponse_TransactionTagResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TransactionResponse.TransactionTagResponse>() {

    /**
     * Key matching is exact, so lower-case type or src keys are skipped as unknown.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("TYPE", "SRC")
    private val typeAdapter: JsonAdapter<TransactionType?> = moshi.adapter(TransactionType::class.java, emptySet(), "type")
    private val srcAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "src")

    @Volatile
    private var constructorRef: Constructor<TransactionResponse.TransactionTagResponse>? = null

    override fun fromJson(reader: JsonReader): TransactionResponse.TransactionTagResponse {
        var type: TransactionType? = null
        var src: String? = null
        // A cleared bit marks a defaulted property that was present in the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // 1. Skip the property name
                    reader.skipName()
                    // 2. Skip the property value
                    reader.skipValue()
                }

                0 -> {
                    type = typeAdapter.fromJson(reader)
                    // Setting -2 clears bit 0, TYPE's position. This happens even when the value
                    // is JSON null, so an explicit null overrides the default.
                    mask0 = -2
                }
                1 -> src = srcAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // -2 means TYPE appeared. For example, {"SRC":"x"} leaves mask0 at -1 and takes the
        // reflective path below.
        if (mask0 == -2) {
            return TransactionResponse.TransactionTagResponse(type, src)
        }

        // "TYPE" is missing, so the synthetic defaults constructor fills it in
        val localConstructor: Constructor<TransactionResponse.TransactionTagResponse> = this.constructorRef
            ?: TransactionResponse.TransactionTagResponse::class.java.getDeclaredConstructor(
                TransactionType::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        // mask0 is still -1 here, so bit 0 is set and the constructor substitutes TYPE's default.
        // The trailing null fills the marker parameter.
        return localConstructor.newInstance(type, src, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: TransactionResponse.TransactionTagResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("TYPE")
        typeAdapter.toJson(writer, value.type)
        writer.name("SRC")
        srcAdapter.toJson(writer, value.src)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TransactionResponse.TransactionTagResponse)"
}
