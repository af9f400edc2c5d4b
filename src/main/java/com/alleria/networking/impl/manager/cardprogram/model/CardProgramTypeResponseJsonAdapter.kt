/*
 * Converts CardProgramTypeResponse to and from a JSON object with one "type" member, handing the
 * value to Moshi's CustomerType adapter. fromJson skips unknown keys and records in a bit mask
 * whether "type" appeared. If it did, the constructor is called directly. If not, the
 * default-arguments constructor is found by reflection, cached in constructorRef, and lets the
 * class fill in its CONSUMER default.
 */
package com.alleria.networking.impl.manager.cardprogram.model

import util.StringFormatter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import account.model.CustomerType
import java.lang.reflect.Constructor

internal class CardProgramTypeResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<CardProgramTypeResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type")
    private val programTypeAdapter: JsonAdapter<CustomerType> =
            moshi.adapter(CustomerType::class.java, setOf(),
            "programType")

    /**
     * Volatile so that a constructor cached by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<CardProgramTypeResponse>? = null

    override fun fromJson(reader: JsonReader): CardProgramTypeResponse {
        var programType: CustomerType? = null
        // Starts with every bit set, and reading "type" clears bit 0, so -1 after the loop means
        // the key was absent.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for "type" throws instead of falling back to CONSUMER.
                    programType = programTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("programType",
                            "type", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
            }
        }

        reader.endObject()
        // Bit 0 is cleared once "type" was read; otherwise the default-arguments constructor fills it in.
        return if (mask == 0xfffffffe.toInt()) {
            CardProgramTypeResponse(
                    programType = programType as CustomerType
                    )
        } else {
            val localConstructorRef = constructorRef
            val constructorRef =
                    localConstructorRef ?: CardProgramTypeResponse::class.java.getDeclaredConstructor(CustomerType::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // Here mask is -1 and programType is null, so the default-arguments constructor
            // substitutes CONSUMER; the final null fills the marker parameter.
            constructorRef.newInstance(
                    programType,
                    mask,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CardProgramTypeResponse?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        programTypeAdapter.toJson(writer, value_.programType)

        writer.endObject()
    }

    override fun toString(): String = StringFormatter.format(45,
            "GeneratedJsonAdapter(CardProgramTypeResponse)"
            )
}
