/*
 * Turns SignUpRequest into a JSON object with nine keys and back. fromJson keeps one nullable
 * local per property and fills them as options matches names, in any order. It builds the object
 * only after endObject, checking each required field at that point. toJson writes all nine keys in
 * a fixed order. The five non-null String fields share stringAdapter, while the lists, the
 * optional Long and the optional String each get their own adapter, all built once from the given
 * Moshi.
 */
package com.alleria.networking.impl.manager.v2.model

import com.alleria.networking.impl.manager.wallet.account.model.TermRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SignUpRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SignUpRequest>() {
    /**
     * The index order here must match the when branches in fromJson: first_name is 0 and terms is
     * 8, so reordering or inserting a key shifts every branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("first_name", "last_name",
        "phone", "email", "locations", "organization_id", "phone_validation_code", "employee_id",
        "terms")

    /**
     * Shared by firstName, lastName, phoneNumber, email and code, even though it is created under
     * the name firstName.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "firstName")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "locations")

    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
        "organizationId")

    /**
     * Uses the same String type as stringAdapter but is declared nullable, so employeeId may be
     * read or written as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "employeeId")

    private val listOfTermRequestAdapter: JsonAdapter<List<TermRequest>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TermRequest::class.java),
        emptySet(), "terms")

    /**
     * 35 = 21 for the prefix and its bracket + 13 for the class name + 1.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("SignUpRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): SignUpRequest {
        var firstName: String? = null
        var lastName: String? = null
        var phoneNumber: String? = null
        var email: String? = null
        var locations: List<String>? = null
        var organizationId: Long? = null
        var code: String? = null
        var employeeId: String? = null
        var terms: List<TermRequest>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A name outside options yields -1 and falls to else. A key seen twice keeps its last
            // value.
            when (reader.selectName(options)) {
                0 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName", "first_name", reader)
                1 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName", "last_name", reader)
                2 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber", "phone", reader)
                3 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                4 -> locations = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locations", "locations", reader)
                // organization_id and employee_id skip the null check, so a null or absent value
                // gives null. Every other key throws on a JSON null.
                5 -> organizationId = longAdapter.fromJson(reader)
                6 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "phone_validation_code", reader)
                7 -> employeeId = nullableStringAdapter.fromJson(reader)
                8 -> terms = listOfTermRequestAdapter.fromJson(reader) ?: throw Util.unexpectedNull("terms", "terms", reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked in argument order, so when several are absent the error
        // reports first_name before last_name, and so on.
        return SignUpRequest(
            firstName = firstName ?: throw Util.missingProperty("firstName",
                "first_name", reader),
            lastName = lastName ?: throw Util.missingProperty("lastName", "last_name",
                reader),
            phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber",
                "phone", reader),
            email = email ?: throw Util.missingProperty("email", "email", reader),
            locations = locations ?: throw Util.missingProperty("locations",
                "locations", reader),
            organizationId = organizationId,
            code = code ?: throw Util.missingProperty("code",
                "phone_validation_code", reader),
            employeeId = employeeId,
            terms = terms ?: throw Util.missingProperty("terms", "terms", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SignUpRequest?) {
        // Wrapping this adapter with nullSafe() writes JSON null for a null value before this
        // check is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("first_name")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("last_name")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("phone")
        stringAdapter.toJson(writer, value.phoneNumber)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("locations")
        listOfStringAdapter.toJson(writer, value.locations)
        // A null organizationId or employeeId is still passed on. The key is always named, and the
        // value adapter decides how the null is written.
        writer.name("organization_id")
        longAdapter.toJson(writer, value.organizationId)
        writer.name("phone_validation_code")
        stringAdapter.toJson(writer, value.code)
        writer.name("employee_id")
        nullableStringAdapter.toJson(writer, value.employeeId)
        writer.name("terms")
        listOfTermRequestAdapter.toJson(writer, value.terms)
        writer.endObject()
    }
}
