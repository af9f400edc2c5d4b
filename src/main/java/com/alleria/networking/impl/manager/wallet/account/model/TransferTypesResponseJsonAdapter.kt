/*
 * Converts TransferTypesResponse to and from a JSON object keyed by disburse_bank and
 * disburse_card, passing each nested value to one shared adapter. Reading stores both values in
 * nullable locals while scanning keys in any order, and builds the response only after the object
 * closes. Writing emits the two keys in a fixed order. An explicit null and an absent key both end
 * in an exception rather than a partial object.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TransferTypesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TransferTypesResponse>() {
    /**
     * The positions here are the indexes that selectName returns: disburse_bank gives 0,
     * disburse_card gives 1, and any other key gives -1.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("disburse_bank", "disburse_card")

    /**
     * One adapter instance, looked up through the given Moshi, serves both fields.
     */
    private val transferTypeInfoResponseAdapter:
            JsonAdapter<TransferTypesResponse.TransferTypeInfoResponse> =
            moshi.adapter(TransferTypesResponse.TransferTypeInfoResponse::class.java, emptySet(),
                    "disburseBankTransferInfo")

    override fun fromJson(reader: JsonReader): TransferTypesResponse {
        var disburseBankTransferInfo: TransferTypesResponse.TransferTypeInfoResponse? = null
        var disburseCardTransferInfo: TransferTypesResponse.TransferTypeInfoResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is read again, and its later value replaces the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    disburseBankTransferInfo = transferTypeInfoResponseAdapter.fromJson(reader)
                    if (disburseBankTransferInfo == null) {
                        throw Util.unexpectedNull("disburseBankTransferInfo", "disburse_bank",
                                reader)
                    }
                }
                1 -> {
                    disburseCardTransferInfo = transferTypeInfoResponseAdapter.fromJson(reader)
                    if (disburseCardTransferInfo == null) {
                        throw Util.unexpectedNull("disburseCardTransferInfo", "disburse_card",
                                reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be consumed as well, or the next hasNext or selectName call
                    // would land on it instead of on a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-key checks run here, after endObject, so an object lacking either key fails
        // only once it has been fully read.
        return TransferTypesResponse(
                disburseBankTransferInfo ?: throw Util.missingProperty("disburseBankTransferInfo",
                "disburse_bank", reader),
                disburseCardTransferInfo ?: throw Util.missingProperty("disburseCardTransferInfo",
                "disburse_card", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TransferTypesResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("disburse_bank")
        transferTypeInfoResponseAdapter.toJson(writer, value.disburseBankTransferInfo)
        writer.name("disburse_card")
        transferTypeInfoResponseAdapter.toJson(writer, value.disburseCardTransferInfo)
        writer.endObject()
    }

    /**
     * Capacity 43 is the exact length: 21 for the prefix with its parenthesis, 21 for the class
     * name, and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("TransferTypesResponse").append(')')
    }
}
