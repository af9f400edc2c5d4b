/*
 * Converts ActivityCardResponse.MetadataResponse to and from a JSON object with the keys
 * "digital-wallet-token" and "connection_id". Both fields are optional: fromJson leaves a field
 * null when its key is absent or its value is JSON null, skips unknown keys, and never reports a
 * missing property. toJson always names both keys and passes each value, null included, to that
 * field's adapter.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import util.StringFormatter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ActivityCardResponse_MetadataResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ActivityCardResponse.MetadataResponse>()  {

    private val options: Options = Options.of("digital-wallet-token", "connection_id")

    private val digitalWalletTokenAdapter: JsonAdapter<DigitalWalletTokenResponse> = moshi.adapter<DigitalWalletTokenResponse>(DigitalWalletTokenResponse::class.java, emptySet(), "digitalWalletToken")

    /**
     * Long::class.javaObjectType asks for the boxed Long type rather than a primitive long, which
     * matches the nullable Long? field.
     */
    private val plaidConnectionIdAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "plaidConnectionId")

    override fun toString(): String {
        return StringFormatter.format(59, "GeneratedJsonAdapter(ActivityCardResponse.MetadataResponse)")
    }

    override fun fromJson(reader: JsonReader): ActivityCardResponse.MetadataResponse {
        var digitalWalletToken: DigitalWalletTokenResponse? = null
        var plaidConnectionId: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is "digital-wallet-token" and 1 is "connection_id", following the order
            // given to options; there is no null check because both targets are nullable.
            when (reader.selectName(options)) {
                0 -> digitalWalletToken = digitalWalletTokenAdapter.fromJson(reader)
                1 -> plaidConnectionId = plaidConnectionIdAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A JSON body of {} yields a value with both fields null.
        return ActivityCardResponse.MetadataResponse(
            digitalWalletToken = digitalWalletToken,
            plaidConnectionId = plaidConnectionId
        )
    }

    override fun toJson(writer: JsonWriter, value_: ActivityCardResponse.MetadataResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("digital-wallet-token")
        digitalWalletTokenAdapter.toJson(writer, value_.digitalWalletToken)
        writer.name("connection_id")
        plaidConnectionIdAdapter.toJson(writer, value_.plaidConnectionId)
        writer.endObject()
    }
}
