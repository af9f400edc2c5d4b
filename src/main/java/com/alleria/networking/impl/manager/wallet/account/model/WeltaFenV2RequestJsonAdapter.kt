/*
 * Converts WeltaFenV2Request to and from a JSON object with the keys account_reference_token and
 * ssn_last_four. One String adapter serves both fields. fromJson skips unknown keys, rejects a
 * null value as soon as it is read, and rejects a missing key once the object is closed. toJson
 * writes both keys in a fixed order.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import util.StringFormatter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WeltaFenV2RequestJsonAdapter(moshi: Moshi) : JsonAdapter<WeltaFenV2Request>()  {

    /**
     * Index 0 maps to accountReferenceToken and 1 to ssnLastFour in fromJson, so this list and the
     * when branches must change together.
     */
    private val options: Options = Options.of("account_reference_token", "ssn_last_four")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "accountReferenceToken")

    override fun toString(): String {
        return StringFormatter.format(43, "GeneratedJsonAdapter(WeltaFenV2Request)")
    }

    override fun fromJson(reader: JsonReader): WeltaFenV2Request {
        var accountReferenceToken: String? = null
        var ssnLastFour: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> accountReferenceToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountReferenceToken", "account_reference_token", reader)
                1 -> ssnLastFour = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ssnLastFour", "ssn_last_four", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WeltaFenV2Request(
            accountReferenceToken = accountReferenceToken ?: throw Util.missingProperty("accountReferenceToken", "account_reference_token", reader),
            ssnLastFour = ssnLastFour ?: throw Util.missingProperty("ssnLastFour", "ssn_last_four", reader)
        )
    }

    /**
     * Passing null throws a NullPointerException instead of writing JSON null; use nullSafe() for
     * nullable values.
     */
    override fun toJson(writer: JsonWriter, value_: WeltaFenV2Request?) {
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
