/*
 * Parses and writes UnauthenticatedSearchLocationResponse, whose ten properties all carry
 * defaults. fromJson stores each value it reads in a local and clears that property's bit in a
 * mask. If all ten keys arrived, it calls the ordinary constructor directly. Otherwise it calls,
 * by reflection, the Kotlin default-arguments constructor, which takes the mask and substitutes
 * defaults for properties whose bits are still set. That constructor is looked up once and cached
 * in constructorRef, and toJson always writes all ten keys.
 */
package com.alleria.networking.impl.manager.searchlocations.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class UnauthenticatedSearchLocationResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<UnauthenticatedSearchLocationResponse>() {
    /**
     * This order fixes the index fromJson receives for each name and the bit that index clears:
     * index n clears bit 1 shl n.
     */
    private val options = JsonReader.Options.of("address", "city", "country", "latitude",
        "locationID", "longitude", "name", "state", "zip", "idp_sso_url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "address")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
        emptySet(), "latitude")

    @Volatile
    private var constructorRef:
            Constructor<UnauthenticatedSearchLocationResponse>? = null

    override fun fromJson(reader: JsonReader): UnauthenticatedSearchLocationResponse {
        // The doubles start at 0.0, not null, because newInstance must unbox them into primitive
        // double parameters even when the mask tells the constructor to ignore them.
        var latitude: Double? = 0.0
        var longitude: Double? = 0.0
        var address: String? = null
        var city: String? = null
        var country: String? = null
        var locationID: String? = null
        var name: String? = null
        var state: String? = null
        var zip: String? = null
        var idpSsoUrl: String? = null
        // One bit per property; a cleared bit means the property was read from JSON
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    address = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("address", "address", reader)
                    // 0x1.inv() has every bit set except bit 0, so the and clears only the address
                    // bit; a repeated key clears it again with no effect and keeps the later
                    // value.
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    city = stringAdapter.fromJson(reader) ?: throw unexpectedNull("city", "city",
                        reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    country = stringAdapter.fromJson(reader) ?: throw unexpectedNull("country",
                        "country", reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    latitude = doubleAdapter.fromJson(reader)
                            ?: throw unexpectedNull("latitude", "latitude", reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    locationID = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("locationID", "locationID", reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    longitude = doubleAdapter.fromJson(reader)
                            ?: throw unexpectedNull("longitude", "longitude", reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name",
                        reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    state = stringAdapter.fromJson(reader) ?: throw unexpectedNull("state", "state",
                        reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    zip = stringAdapter.fromJson(reader) ?: throw unexpectedNull("zip", "zip",
                        reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    idpSsoUrl = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("idpSsoUrl", "idp_sso_url", reader)
                    mask = mask and 0x200.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffc00 is -1 with the low ten bits cleared, which happens only when all ten keys
        // were read. For example, a body with just address and city leaves the mask at 0xfffffffc
        // and takes the else branch.
        if (mask == 0xfffffc00.toInt()) {
            // Each cast and !! holds here because a cleared bit means the matching local was
            // assigned a non-null value.
            return UnauthenticatedSearchLocationResponse(
                address = address as String,
                city = city as String,
                country = country as String,
                latitude = latitude!!,
                locationID = locationID as String,
                longitude = longitude!!,
                name = name as String,
                state = state as String,
                zip = zip as String,
                idpSsoUrl = idpSsoUrl as String
            )
        } else {
            // The parameter list is the ten property types followed by the Int mask and the
            // DefaultConstructorMarker class, matching the synthetic constructor Kotlin emits for
            // classes with default arguments.
            val localConstructor: Constructor<UnauthenticatedSearchLocationResponse> =
                this.constructorRef ?: UnauthenticatedSearchLocationResponse::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, Double::class.javaPrimitiveType,
                String::class.java, Double::class.javaPrimitiveType, String::class.java,
                String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Unread strings go in as null and unread doubles as 0.0, and the bits still set in
            // mask make the constructor replace them with their defaults. The marker argument is
            // passed as null.
            return localConstructor.newInstance(address, city, country, latitude, locationID,
                longitude, name, state, zip, idpSsoUrl, mask, null)
        }
    }

    /**
     * Writes every property, including defaults such as empty strings, so serializing a parsed
     * object always yields JSON with all ten keys.
     */
    override fun toJson(writer: JsonWriter, value_: UnauthenticatedSearchLocationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("country")
        stringAdapter.toJson(writer, value_.country)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("locationID")
        stringAdapter.toJson(writer, value_.locationID)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("state")
        stringAdapter.toJson(writer, value_.state)
        writer.name("zip")
        stringAdapter.toJson(writer, value_.zip)
        writer.name("idp_sso_url")
        stringAdapter.toJson(writer, value_.idpSsoUrl)
        writer.endObject()
    }

    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("UnauthenticatedSearchLocationResponse").append(')')
    }
}
