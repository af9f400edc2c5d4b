/*
 * Reads and writes PlaidConnectionResponse, handing the inner object to the ConnectionResponse
 * adapter taken from the same Moshi instance. fromJson uses a bit mask to track whether
 * "connection" appeared. It then picks either the plain constructor or the defaults constructor,
 * and caches the defaults constructor after looking it up by reflection.
 */
package com.alleria.networking.impl.manager.plaid.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

internal class PlaidConnectionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlaidConnectionResponse>() {
    /**
     * In selectName, index 0 matches "connection" and -1 means any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("connection")

    private val connectionAdapter: JsonAdapter<PlaidConnectionResponse.ConnectionResponse?> =
        moshi.adapter(
            PlaidConnectionResponse.ConnectionResponse::class.java, emptySet(),
            "connection"
        )

    @Volatile
    private var constructorRef: Constructor<PlaidConnectionResponse>? = null

    override fun fromJson(reader: JsonReader): PlaidConnectionResponse {
        reader.beginObject()
        var connection: PlaidConnectionResponse.ConnectionResponse? = null
        // Bit 0 stays set while "connection" is absent, so its default value is used
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    connection = connectionAdapter.fromJson(reader)
                    // Clearing bit 0 turns -1 into 0xfffffffe, the value checked after endObject.
                    // An explicit JSON null also clears the bit.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffe.toInt()) {
            return PlaidConnectionResponse(
                connection = connection
            )
        }
        // Missing properties go through the synthetic defaults constructor
        val localConstructor = this.constructorRef
            ?: PlaidConnectionResponse::class.java.getDeclaredConstructor(
                PlaidConnectionResponse.ConnectionResponse::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // mask0 is still -1 here, so bit 0 tells the constructor to fill connection with its
        // default, null. The trailing null fills the marker parameter.
        return localConstructor.newInstance(connection, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: PlaidConnectionResponse?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        // The connection key is always written, and value.connection is passed to the inner
        // adapter even when it is null.
        writer.name("connection")
        connectionAdapter.toJson(writer, value.connection)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("PlaidConnectionResponse").append(')')
    }
}
