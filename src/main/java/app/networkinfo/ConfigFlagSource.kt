package app.networkinfo

import android.app.Activity
import androidx.activity.result.ActivityResultLauncher
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler
import app.analytics.FlagValueProvider
import app.analytics.StringResolver
import app.connection.CloseListener
import app.contract.ReadOnlyMarker
import app.json.DefaultValueFactory
import app.navigation.launchActivity
import app.networkinfo.model.NetworkInfo
import serialization.Serializer
import app.session.ResetListener
import com.google.android.gms.internal.measurement.J3_2
import com.google.android.gms.internal.measurement.K3_2
import com.google.android.gms.internal.measurement.L3_2
import com.google.android.gms.internal.measurement.P3_2
import com.google.android.gms.internal.measurement.R3_2
import com.google.android.gms.internal.measurement.c3_2
import com.google.android.gms.internal.measurement.e3_2
import com.google.android.gms.internal.measurement.h4_2
import com.google.android.gms.internal.measurement.i4_2
import com.google.android.gms.internal.measurement.j4_2
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.ConcurrentSkipListMap
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import org.json.JSONObject

/**
 * One object implements many interfaces; confOption only matters in value, and the other members
 * ignore it.
 */
class ConfigFlagSource(val confOption: Int) : FlagValueProvider, StringResolver, CorruptionHandler<Any?>, DefaultValueFactory, Clock, ResetListener, CloseListener, Serializer<Any> {

    // The JSON payload is not read.
    constructor(json: JSONObject) : this(28)

    // Each instance reads the measurement flag selected by confOption.
    override val value: Any?
        get() = when (confOption) {
            // Each branch first calls get() or casts a holder and discards the result, then reads
            // the flag; the cast throws if the stored type differs.
            3 -> {
                P3_2.b.get()
                R3_2.c.b() as Boolean
            }
            // Long flags are narrowed with toInt(), which keeps only the low 32 bits of values
            // outside the Int range.
            4 -> {
                c3_2.b.get()
                (e3_2.o0.b() as Long).toInt()
            }
            5 -> {
                c3_2.b.get()
                e3_2.N.b() as String?
            }
            6 -> {
                c3_2.b.get()
                (e3_2.P.b() as Long).toInt()
            }
            7 -> {
                c3_2.b.get()
                e3_2.f0.b() as Long
            }
            8 -> {
                c3_2.b.get()
                e3_2.V.b() as Long
            }
            9 -> {
                c3_2.b.get()
                e3_2.m.b() as Long
            }
            10 -> {
                c3_2.b.get()
                e3_2.g.b() as String?
            }
            11 -> {
                c3_2.b.get()
                (e3_2.q.b() as Long).toInt()
            }
            12 -> {
                c3_2.b.get()
                e3_2.c0.b() as String?
            }
            13 -> {
                c3_2.b.get()
                e3_2.b0.b() as String?
            }
            14 -> {
                c3_2.b.get()
                e3_2.c.b() as Boolean
            }
            15 -> {
                // These casts throw ClassCastException if the holder is of another type.
                J3_2.b.a.a as K3_2
                L3_2.a.b() as Boolean
            }
            16 -> {
                h4_2.b.a.a as i4_2
                j4_2.a.b() as Boolean
            }
            17 -> {
                P3_2.b.get()
                R3_2.e.b() as Boolean
            }

            else -> {
                // Any other confOption lands here, including 2, 18 and 23 and the 28 set by the
                // JSON constructor.
                c3_2.b.get()
                e3_2.a.b() as Long
            }
        }


    /**
     * Shared instances; KIND_n wraps confOption n, so n picks the branch in value.
     */
    companion object {
        val KIND_2 = ConfigFlagSource(2)
        val KIND_3 = ConfigFlagSource(3)
        val KIND_4 = ConfigFlagSource(4)
        val KIND_5 = ConfigFlagSource(5)
        val KIND_6 = ConfigFlagSource(6)
        val KIND_7 = ConfigFlagSource(7)
        val KIND_8 = ConfigFlagSource(8)
        val KIND_9 = ConfigFlagSource(9)
        val KIND_10 = ConfigFlagSource(10)
        val KIND_11 = ConfigFlagSource(11)
        val KIND_12 = ConfigFlagSource(12)
        val KIND_13 = ConfigFlagSource(13)
        val KIND_14 = ConfigFlagSource(14)
        val KIND_15 = ConfigFlagSource(15)
        val KIND_16 = ConfigFlagSource(16)
        val KIND_17 = ConfigFlagSource(17)
        val KIND_18 = ConfigFlagSource(18)
        val KIND_23 = ConfigFlagSource(23)

        /**
         * Seconds precision, 24-hour time; fractional seconds are dropped, so 14:05:09.5 prints as
         * 14:05:09.
         */
        fun formatDateTime(dateTime: LocalDateTime): String {
            return dateTime.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        }
    }

    /**
     * Returns null for every key; fallback is never returned.
     */
    override fun resolveString(key: String, fallback: String): String? {
        return null
    }


    fun launchActivityForResult(
        activity: Activity,
        input: ReadOnlyMarker,
        launcher: ActivityResultLauncher<ReadOnlyMarker>
    ) {
        activity.launchActivity {
            launcher.launch(input)
        }
    }

    /**
     * Wall-clock milliseconds, so the result jumps if the system clock is changed.
     */
    override fun now(): Instant {
        return Instant.fromEpochMilliseconds(System.currentTimeMillis())
    }

    /**
     * Rethrows, so a corrupt store surfaces as a read failure instead of being replaced by a
     * default.
     */
    override suspend fun handleCorruption(exception: CorruptionException): Any? {
        throw exception
    }

    override fun onReset() {

    }

    override fun onClose() {

    }

    /**
     * The default is an empty map sorted by key, built for concurrent use.
     */
    override fun createDefault(): Any? {
        return ConcurrentSkipListMap<String, String>()
    }

    /**
     * Accepts only NetworkInfo; any other value throws ClassCastException. Connectivity is always
     * written, and null optional fields are left out rather than written as JSON null.
     */
    override fun serialize(value: Any): String {
        val networkInfo = value as NetworkInfo
        return JsonObject().apply {
            add("connectivity", JsonPrimitive(networkInfo.connectivity.jsonValue))
            networkInfo.carrierName?.let { addProperty("carrier_name", it) }
            networkInfo.carrierId?.let { addProperty("carrier_id", it) }
            networkInfo.upKbps?.let { addProperty("up_kbps", it) }
            networkInfo.downKbps?.let { addProperty("down_kbps", it) }
            networkInfo.strength?.let { addProperty("strength", it) }
            networkInfo.cellularTechnology?.let { addProperty("cellular_technology", it) }
        }.asJsonObject.toString()
    }

}
