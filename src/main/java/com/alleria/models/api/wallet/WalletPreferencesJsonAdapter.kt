/*
 * Converts WalletPreferences to and from a JSON object with four keys. fromJson matches each key
 * against the options table by index, reads its value with the shared int or boolean adapter, and
 * clears one mask bit per key found. It then calls the plain constructor, or the reflective
 * defaults constructor with the mask so that absent keys take the class defaults. toJson writes
 * all four keys. The cached constructor is shared by every fromJson call on this adapter.
 */
package com.alleria.models.api.wallet

import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] для [WalletPreferences].
 */
@Suppress("unused")
class WalletPreferencesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WalletPreferences>() {
    /**
     * The index of each name here must match both its when branch in fromJson and its mask bit
     * (name 0 is bit 0, up to name 3 as bit 3).
     */
    private val options: JsonReaderOptions =
        JsonReaderOptions.of(
            "lastAtmDailyWithdrawalLimit",
            "hasSeenCashDepositLearnMore",
            "hasSeenIngoIntro",
            "isBusinessCheckDepositEnabled"
        )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "lastAtmDailyWithdrawalLimit"
    )

    /**
     * This one boolean adapter reads and writes all three boolean fields.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(), "hasSeenCashDepositLearnMore"
    )

    /**
     * Capacity 39 is the exact length of "GeneratedJsonAdapter(WalletPreferences)": 21 + 17 + 1.
     */
    override fun toString(): String = buildString(39) {
                                                  append("GeneratedJsonAdapter(").append("WalletPreferences").append(')')
                                                                                  }

    // Конструктор со значениями по умолчанию, найденный через рефлексию.
    @Volatile
    private var constructorRef: Constructor<WalletPreferences>? = null

    override fun fromJson(reader: JsonReader): WalletPreferences {
        // These starting values are placeholders and not the class defaults (0 here against 2000).
        // If a key is missing, its bit stays set and the defaults constructor ignores the
        // placeholder.
        var lastAtmDailyWithdrawalLimit: Int? = 0
        var hasSeenCashDepositLearnMore: Boolean? = false
        var hasSeenIngoIntro: Boolean? = false
        var isBusinessCheckDepositEnabled: Boolean? = false
        // Сброшенный бит — поле прочитано из JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not listed there.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws instead of falling back to the default; only a missing
                    // key gets the default.
                    lastAtmDailyWithdrawalLimit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "lastAtmDailyWithdrawalLimit", "lastAtmDailyWithdrawalLimit", reader
                    )
                    // 0xfffffffe is -2, which clears bit 0; the later branches clear bits 1, 2 and
                    // 3 with -3, -5 and -9.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    hasSeenCashDepositLearnMore = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "hasSeenCashDepositLearnMore", "hasSeenCashDepositLearnMore", reader
                    )
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    hasSeenIngoIntro = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "hasSeenIngoIntro", "hasSeenIngoIntro", reader
                    )
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    isBusinessCheckDepositEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isBusinessCheckDepositEnabled", "isBusinessCheckDepositEnabled", reader
                    )
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // input do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 has every bit set except the low four, meaning every field was present, so the plain
        // constructor is enough.
        if (mask0 == -16) {
            // Each !! holds because the locals start non-null and are only assigned non-null
            // values.
            return WalletPreferences(
                lastAtmDailyWithdrawalLimit = lastAtmDailyWithdrawalLimit!!,
                hasSeenCashDepositLearnMore = hasSeenCashDepositLearnMore!!,
                hasSeenIngoIntro = hasSeenIngoIntro!!,
                isBusinessCheckDepositEnabled = isBusinessCheckDepositEnabled!!
            )
        } else {
            // Copying the volatile field into a local reads it once. Threads that race here may
            // each look up the constructor, and each one stores an equal Constructor.
            val localConstructor: Constructor<WalletPreferences>? = constructorRef
            // The parameters are the four field types, then the Int mask, then the marker of
            // Kotlin's synthetic default-argument constructor. For example, JSON holding only
            // hasSeenIngoIntro gives mask -1 and -5 = -5, so bits 0, 1 and 3 stay set. The
            // constructor then uses 2000 and false for those fields and the read value for
            // hasSeenIngoIntro.
            return (localConstructor ?: WalletPreferences::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it })
                .newInstance(
                    lastAtmDailyWithdrawalLimit,
                    hasSeenCashDepositLearnMore,
                    hasSeenIngoIntro,
                    isBusinessCheckDepositEnabled,
                    mask0,
                    null
                )
        }
    }

    override fun toJson(writer: JsonWriter, value_: WalletPreferences?) {
        // A null value throws here; writing a null needs the adapter wrapped with nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // All four keys are written every time, even when equal to their defaults, in the same
        // order as options.
        writer.beginObject()
        writer.name("lastAtmDailyWithdrawalLimit")
        intAdapter.toJson(writer, value_.lastAtmDailyWithdrawalLimit)
        writer.name("hasSeenCashDepositLearnMore")
        booleanAdapter.toJson(writer, value_.hasSeenCashDepositLearnMore)
        writer.name("hasSeenIngoIntro")
        booleanAdapter.toJson(writer, value_.hasSeenIngoIntro)
        writer.name("isBusinessCheckDepositEnabled")
        booleanAdapter.toJson(writer, value_.isBusinessCheckDepositEnabled)
        writer.endObject()
    }
}
