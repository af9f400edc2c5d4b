package com.alleria.models.api.ewa

import L3.e_2
import Xl.JsonAdapter
import Xl.JsonReader
import Xl.JsonWriter
import Xl.Moshi
import Zl.Util
import androidx.fragment.app.L0_2

class LocationSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<LocationSettings>() {
    /**
     * The when branches 0, 1 and 2 in fromJson rely on this name order.
     */
    private val options: e_2 =
        e_2.w("locationId", "ewaType", "useTimeAndAttendanceForPay")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "locationId"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!, emptySet(),
        "useTimeAndAttendanceForPay"
    )

    override fun fromJson(reader: JsonReader): LocationSettings {
        var locationId: String? = null
        var ewaType: String? = null
        var useTimeAndAttendanceForPay: Boolean? = null
        reader.f()
        while (reader.y()) {
            // A repeated name overwrites the earlier value. A JSON null for any of the three
            // fields throws here straight away.
            when (reader.o0(options)) {
                0 -> locationId = stringAdapter.fromJson(reader) ?: throw Util.m("locationId", "locationId", reader)
                1 -> ewaType = stringAdapter.fromJson(reader) ?: throw Util.m("ewaType", "ewaType", reader)
                2 -> useTimeAndAttendanceForPay = booleanAdapter.fromJson(reader) ?: throw Util.m("useTimeAndAttendanceForPay", "useTimeAndAttendanceForPay", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.q0()
                    reader.r0()
                }
            }
        }
        reader.o()
        // All three fields are required. Any field still unset once the object ends throws instead
        // of falling back to a default.
        return LocationSettings(locationId ?: throw Util.g("locationId", "locationId", reader), ewaType ?: throw Util.g("ewaType", "ewaType", reader), useTimeAndAttendanceForPay ?: throw Util.g("useTimeAndAttendanceForPay", "useTimeAndAttendanceForPay", reader))
    }

    override fun toJson(writer: JsonWriter, value_: LocationSettings?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.f()
        writer.y("locationId")
        stringAdapter.toJson(writer, value_.locationId)
        writer.y("ewaType")
        stringAdapter.toJson(writer, value_.ewaType)
        writer.y("useTimeAndAttendanceForPay")
        L0_2.B(value_.useTimeAndAttendanceForPay, booleanAdapter, writer)
    }

    /**
     * 38 is the exact length of "GeneratedJsonAdapter(LocationSettings)": 21 + 16 + 1.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("LocationSettings").append(')')
    }
}
