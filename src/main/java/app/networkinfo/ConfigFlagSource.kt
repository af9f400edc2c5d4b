package app.networkinfo

import android.app.Activity
import androidx.activity.result.ActivityResultLauncher
import androidx.datastore.core.CorruptionException
import app.contract.ReadOnlyMarker
import app.navigation.launchActivity
import app.networkinfo.model.NetworkInfo
import serialization.Serializer
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.ConcurrentSkipListMap
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import org.json.JSONObject

/**
 * One object serves as a wall clock, a NetworkInfo serializer and a launch helper; confOption is kept
 * as given, and no member reads it.
 */
class ConfigFlagSource(val confOption: Int) : Clock, Serializer {

    // The JSON payload is not read.
    constructor(json: JSONObject) : this(28)

    // The R8-merged class also carried the Firebase measurement SDK's own flag reads (a value
    // getter over com.google.android.gms.internal.measurement flag holders, selected by confOption).
    // Those reads belong to the served Firebase Analytics library, which does them itself; the
    // app never read them through this class, so they are not repeated here.

    /**
     * Shared instances; KIND_n wraps confOption n.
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
    fun resolveString(key: String, fallback: String): String? {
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
    suspend fun handleCorruption(exception: CorruptionException): Any? {
        throw exception
    }

    fun onReset() {

    }

    fun onClose() {

    }

    /**
     * The default is an empty map sorted by key, built for concurrent use.
     */
    fun createDefault(): Any? {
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
