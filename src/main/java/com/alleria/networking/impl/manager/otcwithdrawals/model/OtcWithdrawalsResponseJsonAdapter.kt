/*
 * Converts OtcWithdrawalsResponse to and from a JSON object by hand. Keys are matched through a
 * fixed option table, and each value is handed to an Int or ZonedDateTime adapter taken from the
 * supplied Moshi. Reading collects the fields into nullable locals and checks that both counts
 * arrived before it builds the object. Writing always emits all three keys in a fixed order.
 */
package com.alleria.networking.impl.manager.otcwithdrawals.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.time.ZonedDateTime

class OtcWithdrawalsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OtcWithdrawalsResponse>() {
    /**
     * Order matters here: selectName returns a key's position in this list, so the branches 0, 1
     * and 2 in fromJson depend on it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("num_withdrawals_allowed", "withdrawals_this_week", "reset_time")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(), "numWithdrawalsAllowed"
    )

    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(
        ZonedDateTime::class.java, emptySet(),
        "resetTime"
    )

    override fun fromJson(reader: JsonReader): OtcWithdrawalsResponse {
        var numWithdrawalsAllowed: Int? = null
        var withdrawalsThisWeek: Int? = null
        var resetTime: ZonedDateTime? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for a count fails at once through unexpectedNull. If the key appears
                // twice, the later value overwrites the earlier one.
                0 -> numWithdrawalsAllowed = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "numWithdrawalsAllowed", "num_withdrawals_allowed", reader
                )

                1 -> withdrawalsThisWeek =
                    intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "withdrawalsThisWeek", "withdrawals_this_week", reader
                    )

                // Whatever this adapter returns for reset_time, including null, is stored without
                // a check, so the field is optional.
                2 -> resetTime = zonedDateTimeAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        // Missing counts are caught only here, after the whole object has been read. For example,
        // {"num_withdrawals_allowed": 3} ends with withdrawalsThisWeek still null, so
        // missingProperty is thrown.
        return OtcWithdrawalsResponse(
            numWithdrawalsAllowed = numWithdrawalsAllowed ?: throw missingProperty(
                "numWithdrawalsAllowed", "num_withdrawals_allowed", reader
            ), withdrawalsThisWeek = withdrawalsThisWeek
                ?: throw missingProperty(
                    "withdrawalsThisWeek", "withdrawals_this_week", reader
                ), resetTime = resetTime
        )
    }

    override fun toJson(writer: JsonWriter, value_: OtcWithdrawalsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("num_withdrawals_allowed")
            intAdapter.toJson(writer, value_.numWithdrawalsAllowed)
            writer.name("withdrawals_this_week")
            intAdapter.toJson(writer, value_.withdrawalsThisWeek)
            writer.name("reset_time")
            zonedDateTimeAdapter.toJson(writer, value_.resetTime)
            writer.endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(OtcWithdrawalsResponse)"
}
