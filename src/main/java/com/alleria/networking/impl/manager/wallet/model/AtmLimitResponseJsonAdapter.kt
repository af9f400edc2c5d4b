/*
 * Converts AtmLimitResponse to and from JSON with Moshi. fromJson reads keys in any order into
 * local variables and records in a bit mask which defaulted properties appeared. It then builds
 * the object with the primary constructor, or, when a defaulted key was absent, with Kotlin's
 * synthetic defaults constructor, which is found by reflection and cached in constructorRef.
 * toJson writes all ten keys in a fixed order, and both directions share the delegate adapters
 * made in the constructor.
 */
package com.alleria.networking.impl.manager.wallet.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AtmLimitResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AtmLimitResponse>() {

    /**
     * selectName returns a key's position in this list, so this order must match the when branches
     * in fromJson; a key not listed gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("control_type", "limit_type",
            "value", "calculated_value", "current_max", "increased_max", "increases_left_this_month",
            "balance", "balance_reset_time", "increase_expiration_time")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "controlType")

    /**
     * Requested with the boxed Integer type so it can return null for an explicit JSON null;
     * intAdapter below serves only the required increase count.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "value")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "increasesLeft")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "balanceResetTime")

    /**
     * Stored after the first reflective lookup and reused by later calls; volatile makes the
     * stored reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<AtmLimitResponse>? = null

    /**
     * Capacity 38 is the exact length of GeneratedJsonAdapter(AtmLimitResponse).
     */
    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("AtmLimitResponse").append(')') }

    override fun fromJson(reader: JsonReader): AtmLimitResponse {
        reader.beginObject()

        // Starts as all ones; reading a defaulted key clears the bit at that property's
        // constructor parameter position, for example value is bit 2 and balance is bit 7.
        var localConstructorMask = -1
        var controlType: String? = null
        var type: String? = null
        var value: Int? = null
        var calculatedValue: Int? = null
        var currentMax: Int? = null
        var increasedMax: Int? = null
        var increasesLeft: Int? = null
        var balance: Int? = null
        var balanceResetTime: String? = null
        var increaseExpirationTime: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    controlType = stringAdapter.fromJson(reader)
                    if (controlType == null) {
                        val wrap = Util.unexpectedNull("controlType", "control_type", reader)
                        throw wrap
                    }
                }
                1 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        val wrap = Util.unexpectedNull("type", "limit_type", reader)
                        throw wrap
                    }
                }
                2 -> {
                    value = nullableIntAdapter.fromJson(reader)
                    // An explicit null still clears the bit, so value ends up null; only a missing
                    // key yields the default 0.
                    localConstructorMask = localConstructorMask and 4.inv()
                }
                3 -> {
                    calculatedValue = nullableIntAdapter.fromJson(reader)
                    localConstructorMask = localConstructorMask and 8.inv()
                }
                4 -> {
                    currentMax = nullableIntAdapter.fromJson(reader)
                    localConstructorMask = localConstructorMask and 16.inv()
                }
                5 -> {
                    increasedMax = nullableIntAdapter.fromJson(reader)
                    localConstructorMask = localConstructorMask and 32.inv()
                }
                6 -> {
                    increasesLeft = intAdapter.fromJson(reader)
                    // Required fields reject an explicit null here, while a key that never appears
                    // is reported after the loop through missingProperty.
                    if (increasesLeft == null) {
                        val wrap = Util.unexpectedNull("increasesLeft",
                        "increases_left_this_month", reader)
                        throw wrap
                    }
                }
                7 -> {
                    balance = nullableIntAdapter.fromJson(reader)
                    localConstructorMask = localConstructorMask and 128.inv()
                }
                // These have no Kotlin default, so a missing key simply leaves them null and
                // touches no mask bit.
                8 -> balanceResetTime = nullableStringAdapter.fromJson(reader)
                9 -> increaseExpirationTime = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are consumed, name and value, so the reader stays positioned at
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property with a default value was read, so the primary constructor can be used
        if (localConstructorMask == 0xFFFFFF43.toInt()) {
            // Required values are still null if their keys never appeared, so each is checked in
            // declaration order and the first absent one is reported.
            val localControlType = controlType
            if (localControlType == null) {
                val wrap = Util.missingProperty("controlType", "control_type", reader)
                throw wrap
            } else {
                val localType = type
                if (localType == null) {
                    val wrap = Util.missingProperty("type", "limit_type", reader)
                    throw wrap
                } else {
                    val localIncreasedLeft = increasesLeft
                    if (localIncreasedLeft == null) {
                        val wrap = Util.missingProperty("increasesLeft",
                        "increases_left_this_month", reader)
                        throw wrap
                    } else {
                        return AtmLimitResponse(localControlType, localType, value, calculatedValue,
                                currentMax, increasedMax, localIncreasedLeft, balance,
                                balanceResetTime, increaseExpirationTime)
                    }
                }
            }
        } else {
            // The synthetic constructor takes the ten properties, then an int mask and a
            // DefaultConstructorMarker; increasesLeft and the mask are primitive int, while the
            // defaulted integers are boxed.
            val localConstructor = this.constructorRef
                ?: AtmLimitResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                    Int::class.javaObjectType, Int::class.javaPrimitiveType, Int::class.javaObjectType,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }

            if (controlType == null) {
                val wrap = Util.missingProperty("controlType", "control_type", reader)
                throw wrap
            } else if (type == null) {
                val wrap = Util.missingProperty("type", "limit_type", reader)
                throw wrap
            } else if (increasesLeft == null) {
                val wrap = Util.missingProperty("increasesLeft",
                        "increases_left_this_month", reader)
                throw wrap
            } else {
                // The trailing null fills the marker slot; Kotlin's defaults constructor
                // substitutes the declared default for each defaulted parameter whose bit is still
                // set in the mask.
                return localConstructor.newInstance(controlType, type, value, calculatedValue,
                    currentMax, increasedMax, increasesLeft, balance, balanceResetTime,
                    increaseExpirationTime, localConstructorMask, null)
            }
        }
    }

    /**
     * Writes every property in declaration order under its JSON name, with the same delegate
     * adapters as fromJson, so the output keys match the options list.
     */
    override fun toJson(writer: JsonWriter, value: AtmLimitResponse?) {
        if (value == null) {
            val wrap = NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            throw wrap
        }
        writer.beginObject()
        writer.name("control_type")
        this.stringAdapter.toJson(writer, value.controlType)
        writer.name("limit_type")
        this.stringAdapter.toJson(writer, value.type)
        writer.name("value")
        this.nullableIntAdapter.toJson(writer, value.value)
        writer.name("calculated_value")
        this.nullableIntAdapter.toJson(writer, value.calculated)
        writer.name("current_max")
        this.nullableIntAdapter.toJson(writer, value.currentMax)
        writer.name("increased_max")
        this.nullableIntAdapter.toJson(writer, value.increasedMax)
        writer.name("increases_left_this_month")
        this.intAdapter.toJson(writer, value.increasesLeft)
        writer.name("balance")
        this.nullableIntAdapter.toJson(writer, value.balance)
        writer.name("balance_reset_time")
        this.nullableStringAdapter.toJson(writer, value.balanceResetTime)
        writer.name("increase_expiration_time")
        this.nullableStringAdapter.toJson(writer, value.increaseExpirationTime)
        writer.endObject()
    }
}
