/*
 * Serializes the search request and parses it back. One string adapter serves both name and near,
 * and a boxed Long adapter carries the nullable organization ID. fromJson collects the three
 * values by option index, then checks the two required strings once the object closes. toJson
 * writes all three keys in a fixed order.
 */
package com.alleria.networking.impl.manager.searchlocations.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class UnauthenticatedSearchLocationRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<UnauthenticatedSearchLocationRequest>() {
    private val options = JsonReader.Options.of("name", "near", "organization_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    /**
     * javaObjectType asks for java.lang.Long so the adapter's value can be null, which the
     * primitive long type could not hold.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "organizationId")

    override fun fromJson(reader: JsonReader): UnauthenticatedSearchLocationRequest {
        var name: String? = null
        var near: String? = null
        var organizationId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name",
                        reader)
                }
                1 -> {
                    near = stringAdapter.fromJson(reader) ?: throw unexpectedNull("near", "near",
                        reader)
                }
                2 -> {
                    // No null check here: a JSON null and an absent key both leave organizationId
                    // null, so the two cases cannot be told apart after parsing.
                    organizationId = longAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing name is reported before a missing near because the arguments are evaluated in
        // order; for example, a body holding only organization_id 5 fails on name.
        return UnauthenticatedSearchLocationRequest(
            name = name ?: throw missingProperty("name", "name", reader),
            near = near ?: throw missingProperty("near", "near", reader),
            organizationId = organizationId
        )
    }

    override fun toJson(writer: JsonWriter, value_: UnauthenticatedSearchLocationRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("near")
        stringAdapter.toJson(writer, value_.near)
        writer.name("organization_id")
        // A null organizationId is passed on as a JSON null; whether the key then appears depends
        // on the writer's serializeNulls setting.
        longAdapter.toJson(writer, value_.organizationId)
        writer.endObject()
    }

    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("UnauthenticatedSearchLocationRequest").append(')')
    }
}
