/*
 * Converts AccountReservationRequest to and from a JSON object with the keys
 * account_reference_token and ssn_last_four. fromJson reads keys in any order, matching them by
 * index against options and skipping unknown ones. Only after endObject does it check that both
 * keys were seen. toJson writes the two keys in a fixed order. One string adapter serves both
 * fields in both directions. Every null ends in an exception, whether it is a JSON value, an
 * absent key or the object passed to toJson.
 */
package com.alleria.networking.impl.manager.wallet.model

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AccountReservationRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AccountReservationRequest>() {
    /**
     * Position decides the when branch: account_reference_token is 0 and ssn_last_four is 1, so
     * reordering this list means reordering the branches.
     */
    private val options: Options =
        Options.of("account_reference_token", "ssn_last_four")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "accountReferenceToken")

    override fun toString(): String = "GeneratedJsonAdapter(AccountReservationRequest)"

    override fun fromJson(reader: JsonReader): AccountReservationRequest {
        var accountReferenceToken: String? = null
        var ssnLastFour: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For {"ssn_last_four":"1234","x":0}, the first key gives 1 and x gives -1 and is
            // skipped. The result then fails on the missing account_reference_token.
            when (reader.selectName(options)) {
                0 -> accountReferenceToken =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "accountReferenceToken",
                            "account_reference_token",
                            reader,
                        )
                1 -> ssnLastFour =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "ssnLastFour",
                            "ssn_last_four",
                            reader,
                        )
                -1 -> reader.skipName().also { reader.skipValue() }
            }
        }
        reader.endObject()

        return AccountReservationRequest(
            accountReferenceToken = accountReferenceToken
                ?: throw Util.missingProperty(
                    "accountReferenceToken",
                    "account_reference_token",
                    reader,
                ),
            ssnLastFour = ssnLastFour
                ?: throw Util.missingProperty(
                    "ssnLastFour",
                    "ssn_last_four",
                    reader,
                ),
        )
    }

    override fun toJson(writer: JsonWriter, value_: AccountReservationRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("account_reference_token")
        stringAdapter.toJson(writer, value_.accountReferenceToken)
        writer.name("ssn_last_four")
        stringAdapter.toJson(writer, value_.ssnLastFour)
        writer.endObject()
    }
}
