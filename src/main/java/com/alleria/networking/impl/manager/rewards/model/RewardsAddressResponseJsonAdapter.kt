/*
 * Reads and writes the four optional strings of RewardsAddressResponse (address, city, state and
 * zipcode) through one shared nullable String adapter. Nothing is required, so {} reads as an
 * address with all four fields null, and no key check follows the loop.
 */
package com.alleria.networking.impl.manager.rewards.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RewardsAddressResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RewardsAddressResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("address", "city", "state", "zipcode")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "address")

    override fun fromJson(reader: JsonReader): RewardsAddressResponse {
        var address: String? = null
        var city: String? = null
        var state: String? = null
        var zipcode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Each branch stores whatever the adapter returns, null included. A repeated key keeps
            // its last value, and an unknown key such as "country" is skipped by the -1 branch.
            when (reader.selectName(options)) {
                0 -> address = nullableStringAdapter.fromJson(reader)
                1 -> city = nullableStringAdapter.fromJson(reader)
                2 -> state = nullableStringAdapter.fromJson(reader)
                3 -> zipcode = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The constructor is called by position, so the argument order must match the data class:
        // address, city, state, zipcode.
        return RewardsAddressResponse(address, city, state, zipcode)
    }

    override fun toJson(writer: JsonWriter, value: RewardsAddressResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four names are written in a fixed order. Null values are handed to the adapter, and
        // the writer's serializeNulls setting decides whether those pairs appear.
        writer.beginObject()
        writer.name("address")
        nullableStringAdapter.toJson(writer, value.address)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value.city)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value.state)
        writer.name("zipcode")
        nullableStringAdapter.toJson(writer, value.zipcode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RewardsAddressResponse)"
}
