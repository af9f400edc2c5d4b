/*
 * Converts one connection JSON object to and from ConnectionResponse. fromJson reads keys in any
 * order into local variables through three shared adapters and skips unknown keys. It builds the
 * object once the closing brace is read. toJson writes all six keys in a fixed order.
 */
package com.alleria.networking.impl.manager.plaid.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

internal class PlaidConnectionResponse_ConnectionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlaidConnectionResponse.ConnectionResponse>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson must keep this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "name", "logo", "primary_color",
        "error_code", "accounts"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType, emptySet(),
        "id"
    )

    /**
     * One adapter serves name, logo, primary_color and error_code; the "name" argument only labels
     * it.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "name"
    )

    /**
     * The adapter is built for a MutableList of AccountResponse, which Kotlin's List maps to. Each
     * element is read by the adapter Moshi supplies for AccountResponse.
     */
    private val accountListAdapter:
        JsonAdapter<List<PlaidConnectionResponse.ConnectionResponse.AccountResponse>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            PlaidConnectionResponse.ConnectionResponse.AccountResponse::class.java
        ),
        emptySet(), "accounts"
    )

    override fun fromJson(reader: JsonReader): PlaidConnectionResponse.ConnectionResponse {
        reader.beginObject()
        var id: Long? = null
        var name: String? = null
        var logo: String? = null
        var primaryColor: String? = null
        var errorCode: String? = null
        var accounts: List<PlaidConnectionResponse.ConnectionResponse.AccountResponse>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // id is the only required field. An explicit null fails here with
                    // unexpectedNull, while a missing key fails later with missingProperty.
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "id",
                        reader
                    )
                }

                // When a key is repeated, the last value wins. Optional fields that never appear
                // stay null.
                1 -> name = stringAdapter.fromJson(reader)
                2 -> logo = stringAdapter.fromJson(reader)
                3 -> primaryColor = stringAdapter.fromJson(reader)
                4 -> errorCode = stringAdapter.fromJson(reader)
                5 -> accounts = accountListAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PlaidConnectionResponse.ConnectionResponse(
            id = id ?: throw Util.missingProperty(
                "id", "id",
                reader
            ),
            name = name,
            logoBase64String = logo,
            primaryColor = primaryColor,
            errorCode = errorCode,
            accounts = accounts
        )
    }

    /**
     * Null optional fields are still passed to their adapters, so every key is written each time.
     */
    override fun toJson(writer: JsonWriter, value: PlaidConnectionResponse.ConnectionResponse?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("logo")
        stringAdapter.toJson(writer, value.logoBase64String)
        writer.name("primary_color")
        stringAdapter.toJson(writer, value.primaryColor)
        writer.name("error_code")
        stringAdapter.toJson(writer, value.errorCode)
        writer.name("accounts")
        accountListAdapter.toJson(writer, value.accounts)
        writer.endObject()
    }

    override fun toString(): String = buildString(64) {
        append("GeneratedJsonAdapter(")
            .append("PlaidConnectionResponse.ConnectionResponse")
            .append(')')
    }
}
