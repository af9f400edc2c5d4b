/*
 * Converts UnclaimedUserResponse to and from a JSON object with the keys user_token and
 * organization_id, through a Moshi instance. fromJson walks the object key by key, matches each
 * name against options, and reads every value through one shared string adapter. toJson writes
 * both keys in a fixed order. Both fields are required: a JSON null fails as soon as it is read,
 * but an absent key fails only after the whole object has been consumed.
 */
package com.alleria.networking.impl.manager.wallet.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class UnclaimedUserResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UnclaimedUserResponse>() {
    /**
     * selectName returns a position in this list, so 0 is user_token and 1 is organization_id.
     * Reordering these strings without changing the when branches below would swap the two fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "user_token",
        "organization_id",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "userToken",
    )

    override fun fromJson(reader: JsonReader): UnclaimedUserResponse {
        var userToken: String? = null
        var organizationId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1 and is skipped along with its value. If a key appears twice,
            // the later value wins, because each branch simply overwrites its local.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    userToken = stringAdapter.fromJson(reader)
                    if (userToken == null) {
                        throw Util.unexpectedNull("userToken", "user_token", reader)
                    }
                }

                1 -> {
                    organizationId = stringAdapter.fromJson(reader)
                    if (organizationId == null) {
                        throw Util.unexpectedNull(
                            "organizationId",
                            "organization_id",
                            reader,
                        )
                    }
                }
            }
        }
        reader.endObject()

        return UnclaimedUserResponse(
            userToken = userToken ?: throw Util.missingProperty("userToken", "user_token", reader),
            organizationId = organizationId
                ?: throw Util.missingProperty("organizationId", "organization_id", reader),
        )
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(UnclaimedUserResponse)")
    }

    override fun toJson(
        writer: JsonWriter,
        value_: UnclaimedUserResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("user_token")
        stringAdapter.toJson(writer, value_.userToken)
        writer.name("organization_id")
        stringAdapter.toJson(writer, value_.organizationId)
        writer.endObject()
    }
}
