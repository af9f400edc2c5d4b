/*
 * Converts between JSON objects and RewardsHistoryDetailedItemResponse with Moshi. It maps
 * snake_case keys to the Kotlin properties and hands each value, including the nested reward list,
 * to an adapter obtained once from the Moshi instance at construction. fromJson collects fields
 * into nullable locals and uses a bit mask to record whether date_paid appeared. It then builds
 * the object either through the primary constructor or through a defaults constructor found by
 * reflection and cached after the first lookup. toJson writes all five keys in a fixed order.
 */
package com.alleria.networking.impl.manager.rewards.model

import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import app.parcel6.RewardsHistoryType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class RewardsHistoryDetailedItemResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RewardsHistoryDetailedItemResponse>() {
    @Volatile
    private var constructorRef: Constructor<RewardsHistoryDetailedItemResponse>? = null

    /**
     * The key order fixes the indices selectName returns: year_month is 0 and rewards is 4. These
     * indices match the when branches in fromJson, so reordering keys means renumbering those
     * branches.
     */
    private val options: JsonReaderOptions =
        JsonReaderOptions.of(
            "year_month",
            "status",
            "total_user_commission",
            "date_paid",
            "rewards",
        )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "yearMonth")
    private val rewardsHistoryTypeAdapter: JsonAdapter<RewardsHistoryType> =
        moshi.adapter(RewardsHistoryType::class.java, emptySet(), "status")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "totalUserCommission")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "datePaid")
    /**
     * Builds the List<RewardResponse> type at runtime so Moshi resolves an adapter for lists of
     * RewardResponse rather than for a raw List.
     */
    private val listOfRewardResponseAdapter: JsonAdapter<List<RewardsHistoryDetailedItemResponse.RewardResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RewardsHistoryDetailedItemResponse.RewardResponse::class.java), emptySet(), "rewards")

    override fun toString(): String = "GeneratedJsonAdapter(${"RewardsHistoryDetailedItemResponse"})"

    override fun fromJson(reader: JsonReader): RewardsHistoryDetailedItemResponse {
        var yearMonth: String? = null
        var status: RewardsHistoryType? = null
        var totalUserCommission: Int? = null
        var datePaid: String? = null
        var rewards: List<RewardsHistoryDetailedItemResponse.RewardResponse>? = null
        // With all bits set, every parameter that has a default is still unset. Only bit 3, for
        // datePaid, is ever cleared.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws at once, while an absent key is caught only after the
                // object ends. A repeated key overwrites the earlier value.
                0 -> yearMonth = stringAdapter.fromJson(reader) ?: throw unexpectedNull("yearMonth", "year_month", reader)

                1 -> status = rewardsHistoryTypeAdapter.fromJson(reader) ?: throw unexpectedNull("status", "status", reader)

                2 -> totalUserCommission = intAdapter.fromJson(reader) ?: throw unexpectedNull("totalUserCommission", "total_user_commission", reader)

                3 -> {
                    // There is no null check, so an explicit null is kept and still counts as
                    // present for the mask.
                    datePaid = nullableStringAdapter.fromJson(reader)
                    // datePaid (parameter 3) was read, so its default is not applied.
                    mask0 = mask0 and (1 shl 3).inv()
                }

                4 -> rewards = listOfRewardResponseAdapter.fromJson(reader) ?: throw unexpectedNull("rewards", "rewards", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested objects or arrays, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: reading date_paid turns -1 into -1 and -9, which is -9, the same as inverting
        // bit 3. Without date_paid the mask stays -1 and the reflective path below runs.
        if (mask0 == (1 shl 3).inv()) {
            // Every parameter with a default was present, so the primary constructor is used.
            return RewardsHistoryDetailedItemResponse(
                yearMonth = yearMonth ?: throw missingProperty("yearMonth", "year_month", reader),
                status = status ?: throw missingProperty("status", "status", reader),
                totalUserCommission = totalUserCommission ?: throw missingProperty("totalUserCommission", "total_user_commission", reader),
                datePaid = datePaid,
                rewards = rewards ?: throw missingProperty("rewards", "rewards", reader),
            )
        }

        // Otherwise the synthetic defaults constructor fills in the missing values from the mask.
        val localConstructor: Constructor<RewardsHistoryDetailedItemResponse> =
            this.constructorRef ?: RewardsHistoryDetailedItemResponse::class.java.getDeclaredConstructor(
                String::class.java,
                RewardsHistoryType::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // Arguments follow the declared parameter order, then mask0 tells the constructor which
        // parameters to default, and the trailing null fills the marker parameter. Required values
        // are checked while the arguments are evaluated, so a missing year_month throws before the
        // constructor is invoked.
        return localConstructor.newInstance(
            yearMonth ?: throw missingProperty("yearMonth", "year_month", reader),
            status ?: throw missingProperty("status", "status", reader),
            totalUserCommission ?: throw missingProperty("totalUserCommission", "total_user_commission", reader),
            datePaid,
            rewards ?: throw missingProperty("rewards", "rewards", reader),
            mask0,
            null,
        )
    }

    /**
     * Writes every property under its JSON key in options order, regardless of which keys the
     * parsed input had.
     */
    override fun toJson(writer: JsonWriter, value_: RewardsHistoryDetailedItemResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("year_month")
        stringAdapter.toJson(writer, value_.yearMonth)
        writer.name("status")
        rewardsHistoryTypeAdapter.toJson(writer, value_.status)
        writer.name("total_user_commission")
        intAdapter.toJson(writer, value_.totalUserCommission)
        writer.name("date_paid")
        nullableStringAdapter.toJson(writer, value_.datePaid)
        writer.name("rewards")
        listOfRewardResponseAdapter.toJson(writer, value_.rewards)
        writer.endObject()
    }
}
