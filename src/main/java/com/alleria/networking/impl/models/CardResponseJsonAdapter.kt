/*
 * Converts between JSON objects and CardResponse values with Moshi. fromJson matches each key
 * against a fixed options table and hands its value to a per-type delegate adapter. It collects
 * the results in local nullable variables and builds the object once the whole object has been
 * read. Required keys that are absent or null raise Moshi data errors. A missing card_product
 * sends construction through Kotlin's default-argument constructor, which is looked up by
 * reflection once and then cached. toJson writes all eleven keys back through the same delegates.
 */
package com.alleria.networking.impl.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.alleria.models.api.wallet.CardState
import java.lang.reflect.Constructor
import java.time.ZonedDateTime
import account.model.CustomerType

class CardResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CardResponse>() {

    /**
     * The position of each key in this list is the index that selectName returns, so the when
     * branches in fromJson must follow the same order; for example "state" is index 5 and fills
     * cardState.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "name",
            "user_token",
            "last_four",
            "pin_set",
            "state",
            "physical",
            "fulfillment_status",
            "card_product",
            "created_time",
            "program_type",
        )

    /**
     * One String delegate serves id, user_token, last_four, fulfillment_status and card_product.
     * Its fromJson can return null, and fromJson below rejects that for each of those keys.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * A separate delegate for name, the only key whose JSON null is kept as null instead of being
     * rejected.
     */
    private val nameAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Shared by pin_set and physical, and requested with the primitive boolean class.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "pinSet")

    private val cardStateAdapter: JsonAdapter<CardState> =
        moshi.adapter(CardState::class.java, emptySet(), "cardState")

    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdTime")

    private val programTypeAdapter: JsonAdapter<CustomerType> =
        moshi.adapter(CustomerType::class.java, emptySet(), "programType")

    @Volatile
    private var cachedConstructor: Constructor<CardResponse>? = null

    override fun fromJson(reader: JsonReader): CardResponse? {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var userToken: String? = null
        var lastFour: String? = null
        var pinSet: Boolean? = null
        var cardState: CardState? = null
        var isPhysical: Boolean? = null
        var fulfillmentStatus: String? = null
        var cardProductString: String? = null
        var createdTime: ZonedDateTime? = null
        var programType: CustomerType? = null

        // Bitmask for Kotlin's default-argument constructor, where a set bit i means parameter i
        // takes its default. Starting at -1 sets every bit. Reading card_product (parameter index
        // 8) clears bit 8, giving -1 - 256 = -257.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // An explicit JSON null for a required key fails at once through unexpectedNull,
                // which names both the Kotlin property and the JSON key. A key that repeats
                // overwrites the earlier value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = nameAdapter.fromJson(reader)
                2 -> userToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userToken", "user_token", reader)
                3 -> lastFour = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastFour", "last_four", reader)
                4 -> pinSet = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pinSet", "pin_set", reader)
                5 -> cardState = cardStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardState", "state", reader)
                6 -> isPhysical = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPhysical", "physical", reader)
                7 -> fulfillmentStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fulfillmentStatus", "fulfillment_status", reader)
                // This is the only branch that changes mask, so mask ends at -257 exactly when
                // card_product appeared with a non-null string.
                8 -> { cardProductString = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardProductString", "card_product", reader); mask = -257 }
                9 -> createdTime = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdTime", "created_time", reader)
                10 -> programType = programTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("programType", "program_type", reader)
                else -> { }
            }
        }
        reader.endObject()

        // Reaching this branch means card_product was read, so cardProductString is non-null and
        // the cast cannot fail.
        if (mask == -257) {
            // Arguments are evaluated in order, so when several required keys are missing the
            // error names the first one listed; for example user_token is reported before state.
            return CardResponse(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name,
                userToken = userToken ?: throw Util.missingProperty("userToken", "user_token", reader),
                lastFour = lastFour ?: throw Util.missingProperty("lastFour", "last_four", reader),
                pinSet = pinSet ?: throw Util.missingProperty("pinSet", "pin_set", reader),
                cardState = cardState ?: throw Util.missingProperty("cardState", "state", reader),
                isPhysical = isPhysical ?: throw Util.missingProperty("isPhysical", "physical", reader),
                fulfillmentStatus = fulfillmentStatus ?: throw Util.missingProperty("fulfillmentStatus", "fulfillment_status", reader),
                cardProductString = cardProductString as String,
                createdTime = createdTime ?: throw Util.missingProperty("createdTime", "created_time", reader),
                programType = programType ?: throw Util.missingProperty("programType", "program_type", reader),
            )
        } else {
            // card_product was absent: let the synthetic constructor apply its default
            var constructor = cachedConstructor
            // These types must match the default-argument constructor exactly: the eleven property
            // types in declaration order, then the Int mask and the marker type. Any mismatch
            // makes getDeclaredConstructor throw NoSuchMethodException.
            if (constructor == null) {
                val paramTypes = arrayOf(
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Boolean::class.javaPrimitiveType!!, CardState::class.java, Boolean::class.javaPrimitiveType!!,
                    String::class.java, String::class.java, ZonedDateTime::class.java, CustomerType::class.java,
                    Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                constructor = CardResponse::class.java.getDeclaredConstructor(*paramTypes).also { cachedConstructor = it }
            }
            // The null passed for cardProductString is replaced inside the constructor because its
            // mask bit is still set. The trailing null fills the marker parameter.
            return constructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name,
                userToken ?: throw Util.missingProperty("userToken", "user_token", reader),
                lastFour ?: throw Util.missingProperty("lastFour", "last_four", reader),
                pinSet ?: throw Util.missingProperty("pinSet", "pin_set", reader),
                cardState ?: throw Util.missingProperty("cardState", "state", reader),
                isPhysical ?: throw Util.missingProperty("isPhysical", "physical", reader),
                fulfillmentStatus ?: throw Util.missingProperty("fulfillmentStatus", "fulfillment_status", reader),
                cardProductString,
                createdTime ?: throw Util.missingProperty("createdTime", "created_time", reader),
                programType ?: throw Util.missingProperty("programType", "program_type", reader),
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CardResponse?) {
        // A null value throws NullPointerException; callers that need a JSON null must use the
        // nullSafe wrapper that the message names.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written on every call, card_product included, so JSON produced here always
        // takes the plain-constructor branch when read back.
        writer.beginObject()
        writer.name("id"); stringAdapter.toJson(writer, value.id)
        writer.name("name"); nameAdapter.toJson(writer, value.name)
        writer.name("user_token"); stringAdapter.toJson(writer, value.userToken)
        writer.name("last_four"); stringAdapter.toJson(writer, value.lastFour)
        writer.name("pin_set"); booleanAdapter.toJson(writer, value.pinSet)
        writer.name("state"); cardStateAdapter.toJson(writer, value.cardState)
        writer.name("physical"); booleanAdapter.toJson(writer, value.isPhysical)
        writer.name("fulfillment_status"); stringAdapter.toJson(writer, value.fulfillmentStatus)
        writer.name("card_product"); stringAdapter.toJson(writer, value.cardProductString)
        writer.name("created_time"); zonedDateTimeAdapter.toJson(writer, value.createdTime)
        writer.name("program_type"); programTypeAdapter.toJson(writer, value.programType)
        writer.endObject()
    }

    /**
     * The capacity 34 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 12 for "CardResponse" and 1 for ")".
     */
    override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(").append("CardResponse").append(')') }
}
