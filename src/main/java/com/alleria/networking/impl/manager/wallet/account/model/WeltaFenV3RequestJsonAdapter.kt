/*
 * Converts WeltaFenV3Request to and from a JSON object with the keys kyc_reference_id and
 * ssn_last_four. fromJson collects both values through one shared String adapter, skips any other
 * key, and constructs the request only after endObject. toJson writes kyc_reference_id, then
 * ssn_last_four.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import util.StringFormatter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WeltaFenV3RequestJsonAdapter(moshi: Moshi) : JsonAdapter<WeltaFenV3Request>()  {

    /**
     * selectName yields 0 for kyc_reference_id and 1 for ssn_last_four, the indices that the when
     * branches in fromJson rely on.
     */
    private val options: Options = Options.of("kyc_reference_id", "ssn_last_four")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "kycReferenceId")

    override fun toString(): String {
        return StringFormatter.format(43, "GeneratedJsonAdapter(WeltaFenV3Request)")
    }

    override fun fromJson(reader: JsonReader): WeltaFenV3Request {
        var kycReferenceId: String? = null
        var ssnLastFour: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key throws unexpectedNull immediately, naming both the
                // Kotlin property and the JSON key.
                0 -> kycReferenceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kycReferenceId", "kyc_reference_id", reader)
                1 -> ssnLastFour = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ssnLastFour", "ssn_last_four", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A body that lacks kyc_reference_id gets through the loop but fails here with
        // missingProperty for kycReferenceId, even when ssn_last_four was read.
        return WeltaFenV3Request(
            kycReferenceId = kycReferenceId ?: throw Util.missingProperty("kycReferenceId", "kyc_reference_id", reader),
            ssnLastFour = ssnLastFour ?: throw Util.missingProperty("ssnLastFour", "ssn_last_four", reader)
        )
    }

    /**
     * A null value throws rather than being written as JSON null; callers that need null must wrap
     * the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: WeltaFenV3Request?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("kyc_reference_id")
        stringAdapter.toJson(writer, value_.kycReferenceId)
        writer.name("ssn_last_four")
        stringAdapter.toJson(writer, value_.ssnLastFour)
        writer.endObject()
    }
}
