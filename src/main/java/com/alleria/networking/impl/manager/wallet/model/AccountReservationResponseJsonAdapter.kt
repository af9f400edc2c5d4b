/*
 * Converts AccountReservationResponse to and from a JSON object with five keys. fromJson matches
 * each key by its index in options and keeps values in nullable locals. After endObject it
 * requires organization_id, first_name and last_name, while email and phone may stay null. Three
 * adapters split the work: one for the primitive long, one for required strings and one for
 * optional strings. toJson writes all five keys in declaration order and throws on a null object.
 */
package com.alleria.networking.impl.manager.wallet.model

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AccountReservationResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AccountReservationResponse>() {
    /**
     * Indexes 0 to 4 follow this order and must match the when branches below.
     */
    private val options: Options =
        Options.of("organization_id", "first_name", "last_name", "email", "phone")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "organizationId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "firstName")

    /**
     * Uses the same String lookup as stringAdapter, but is typed nullable so email and phone can
     * hold null without a check.
     */
    private val optionalStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "email")

    override fun toString(): String = "GeneratedJsonAdapter(AccountReservationResponse)"

    override fun fromJson(reader: JsonReader): AccountReservationResponse {
        var organizationId: Long? = null
        var firstName: String? = null
        var lastName: String? = null
        var email: String? = null
        var phone: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice keeps its last value.
            when (reader.selectName(options)) {
                0 -> organizationId =
                    longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "organizationId",
                            "organization_id",
                            reader,
                        )
                1 -> firstName =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("firstName", "first_name", reader)
                2 -> lastName =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("lastName", "last_name", reader)
                // There is no null check here: a JSON null and a missing key both leave email
                // null, and either way the object still builds.
                3 -> email = optionalStringAdapter.fromJson(reader)
                4 -> phone = optionalStringAdapter.fromJson(reader)
                -1 -> reader.skipName().also { reader.skipValue() }
            }
        }
        reader.endObject()

        // For {"organization_id":7,"first_name":"A","last_name":"B"} the result has email and
        // phone null. Dropping last_name instead throws a missing-property error.
        return AccountReservationResponse(
            organizationId = organizationId
                ?: throw Util.missingProperty(
                    "organizationId",
                    "organization_id",
                    reader,
                ),
            firstName = firstName
                ?: throw Util.missingProperty("firstName", "first_name", reader),
            lastName = lastName
                ?: throw Util.missingProperty("lastName", "last_name", reader),
            email = email,
            phone = phone,
        )
    }

    override fun toJson(writer: JsonWriter, value_: AccountReservationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("organization_id")
        longAdapter.toJson(writer, value_.organizationId)
        writer.name("first_name")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("last_name")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("email")
        optionalStringAdapter.toJson(writer, value_.email)
        writer.name("phone")
        optionalStringAdapter.toJson(writer, value_.phone)
        writer.endObject()
    }
}
