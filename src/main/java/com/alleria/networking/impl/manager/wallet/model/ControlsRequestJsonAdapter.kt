/*
 * Serializes ControlsRequest and parses it back while keeping the data class's default for
 * limitType. fromJson reads each known key into a local, and mask0 records whether limit_type
 * arrived. If it did, the ordinary constructor is called. Otherwise the Kotlin defaults
 * constructor is found by reflection, cached in constructorRef and given the mask so it fills in
 * the default. control_type and value must be present and non-null, while target_wallet_ids may be
 * absent or null.
 */
package com.alleria.networking.impl.manager.wallet.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

internal class ControlsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ControlsRequest>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "target_wallet_ids",
            "control_type",
            "limit_type",
            "value",
        )
    /**
     * Long::class.javaObjectType gives java.lang.Long, the boxed element type that a List<Long>
     * holds at runtime.
     */
    private val listAdapter: JsonAdapter<List<Long>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Long::class.javaObjectType,
            ),
            emptySet(),
            "targetWalletIds",
        )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "controlType")

    /**
     * Volatile, so a constructor stored by one thread is visible to others; two threads racing may
     * each look it up, which only repeats the reflection work.
     */
    @Volatile
    private var constructorRef: Constructor<ControlsRequest>? = null

    override fun fromJson(reader: JsonReader): ControlsRequest {
        var targetWalletIds: List<Long>? = null
        var controlType: String? = null
        var limitType: String? = null
        var value: String? = null
        // Bit 2 is cleared once limit_type was read; a set bit makes the constructor use its default
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Neither absence nor JSON null is an error here; both leave targetWalletIds
                    // null.
                    targetWalletIds = listAdapter.fromJson(reader)
                }

                1 -> {
                    controlType =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "controlType",
                            "control_type",
                            reader
                        )
                }

                2 -> {
                    limitType =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull("limitType", "limit_type", reader)
                    // Clears bit 2 (value 4), so -1 becomes 0xfffffffb; only this bit is checked
                    // later because limitType is the one parameter with a default.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    value = stringAdapter.fromJson(reader) ?: throw unexpectedNull("value__", "value", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask matches only when limit_type was read, so the cast below cannot see null, since
        // a JSON null for that key already threw above.
        if (mask0 == 0xfffffffb.toInt()) {
            return ControlsRequest(
                controlType = controlType ?: throw missingProperty("controlType", "control_type", reader),
                limitType = limitType as String,
                value = value ?: throw missingProperty("value__", "value", reader),
                targetWalletIds = targetWalletIds,
            )
        }
        // The default value is applied by the synthetic defaults constructor
        val localConstructor: Constructor<ControlsRequest> =
            this.constructorRef
                ?: ControlsRequest::class.java.getDeclaredConstructor(
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
        // The reflected parameter types must follow ControlsRequest's declared order, then the Int
        // mask and the marker, so this list and the arguments here change together. For example,
        // {"control_type":"X","value":"5"} leaves mask0 at -1, so limitType is passed as null and
        // the constructor substitutes "Amount". The trailing null fills the marker parameter.
        return localConstructor.newInstance(
            targetWalletIds,
            controlType ?: throw missingProperty("controlType", "control_type", reader),
            limitType,
            value ?: throw missingProperty("value__", "value", reader),
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: ControlsRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("target_wallet_ids")
        // A null targetWalletIds is written as JSON null, which appears only if the writer
        // serializes nulls.
        listAdapter.toJson(writer, value.targetWalletIds)
        writer.name("control_type")
        stringAdapter.toJson(writer, value.controlType)
        writer.name("limit_type")
        stringAdapter.toJson(writer, value.limitType)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    /**
     * 37 is the exact length: 21 for the prefix, 15 for the class name and one for the
     * parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ControlsRequest").append(')')
    }
}
