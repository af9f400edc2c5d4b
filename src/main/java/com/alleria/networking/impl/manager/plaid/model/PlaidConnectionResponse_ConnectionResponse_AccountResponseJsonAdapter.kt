/*
 * Converts one account JSON object to and from AccountResponse. fromJson matches each key by its
 * index in options and reads it into a local variable with the adapter for its type. It skips
 * unknown keys and builds the object after the closing brace. toJson writes all eight keys back in
 * the same order using the same adapters.
 */
package com.alleria.networking.impl.manager.plaid.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class PlaidConnectionResponse_ConnectionResponse_AccountResponseJsonAdapter (
    moshi: Moshi
) : JsonAdapter<PlaidConnectionResponse.ConnectionResponse.AccountResponse>() {
    /**
     * selectName returns the position in this list, which is the branch number in fromJson: 0 is
     * account_id and 7 is ach_funding_source_id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "account_id",
        "type", "subtype", "mask", "available_balance", "current_balance",
        "verification_status", "ach_funding_source_id"
    )

    /**
     * Used only for account_id, the one required field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "accountId"
    )

    /**
     * Shared by type, subtype, mask and verification_status.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "type"
    )

    /**
     * Boxed Int adapter for available_balance and current_balance. JSON numbers that cannot be
     * read as an Int, such as 12.5, make the read throw.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(),
        "availableBalance"
    )

    /**
     * Boxed Long adapter for ach_funding_source_id, so ids beyond the Int range are kept.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(),
        "achFundingSourceId"
    )

    override fun fromJson(reader: JsonReader):
        PlaidConnectionResponse.ConnectionResponse.AccountResponse {
        reader.beginObject()
        var accountId: String? = null
        var type: String? = null
        var subtype: String? = null
        var mask: String? = null
        var availableBalance: Int? = null
        var currentBalance: Int? = null
        var verificationStatus: String? = null
        var achFundingSourceId: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An account_id that is present but null fails at once with unexpectedNull, which
                // names both the property and the JSON key.
                0 -> accountId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "accountId", "account_id", reader
                )
                1 -> type = nullableStringAdapter.fromJson(reader)
                2 -> subtype = nullableStringAdapter.fromJson(reader)
                3 -> mask = nullableStringAdapter.fromJson(reader)
                4 -> availableBalance = nullableIntAdapter.fromJson(reader)
                5 -> currentBalance = nullableIntAdapter.fromJson(reader)
                6 -> verificationStatus = nullableStringAdapter.fromJson(reader)
                7 -> achFundingSourceId = nullableLongAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing account_id throws missingProperty after the object is fully read. Any other
        // missing field stays null.
        return PlaidConnectionResponse.ConnectionResponse.AccountResponse(
            accountId = accountId ?: throw Util.missingProperty(
                "accountId", "account_id", reader
            ),
            type = type,
            subtype = subtype,
            mask = mask,
            availableBalance = availableBalance,
            currentBalance = currentBalance,
            verificationStatus = verificationStatus,
            achFundingSourceId = achFundingSourceId
        )
    }

    /**
     * Each key is written even when its value is null, matching the key set fromJson reads.
     */
    override fun toJson(
        writer: JsonWriter,
        value: PlaidConnectionResponse.ConnectionResponse.AccountResponse?
    ) {
        // Writing a null account is rejected; wrap the adapter with nullSafe to allow it.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("account_id")
        stringAdapter.toJson(writer, value.accountId)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("subtype")
        nullableStringAdapter.toJson(writer, value.subtype)
        writer.name("mask")
        nullableStringAdapter.toJson(writer, value.mask)
        writer.name("available_balance")
        nullableIntAdapter.toJson(writer, value.availableBalance)
        writer.name("current_balance")
        nullableIntAdapter.toJson(writer, value.currentBalance)
        writer.name("verification_status")
        nullableStringAdapter.toJson(writer, value.verificationStatus)
        writer.name("ach_funding_source_id")
        nullableLongAdapter.toJson(writer, value.achFundingSourceId)
        writer.endObject()
    }

    override fun toString(): String = buildString(80) {
        append("GeneratedJsonAdapter(")
            .append("PlaidConnectionResponse.ConnectionResponse.AccountResponse")
            .append(')')
    }
}
