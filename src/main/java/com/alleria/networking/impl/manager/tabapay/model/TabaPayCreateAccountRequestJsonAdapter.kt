/*
 * Reads and writes the top-level create-account request as a JSON object. Each member goes to a
 * nested adapter taken from the Moshi instance at construction: Card and Owner use their own
 * adapters, the required strings share one String adapter, and token uses a nullable one. fromJson
 * collects fields in any order into nullable locals and builds the request only after endObject.
 * So an absent field fails at the end, while one that is explicitly null fails as soon as it is
 * read. toJson writes the six keys in a fixed order.
 */
package com.alleria.networking.impl.manager.tabapay.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TabaPayCreateAccountRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TabaPayCreateAccountRequest>() {
    /**
     * Key order sets the indices selectName returns: card=0, owner=1, email=2, lastFourDigits=3,
     * token=4, notificationType=5; reordering this list requires renumbering the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = run {
        JsonReader.Options.of("card", "owner", "email", "lastFourDigits", "token", "notificationType")
    }
    private val cardAdapter: JsonAdapter<TabaPayCreateAccountRequest.Card> = moshi.adapter(TabaPayCreateAccountRequest.Card::class.java, emptySet(), "card")
    private val ownerAdapter: JsonAdapter<TabaPayCreateAccountRequest.Owner> = moshi.adapter(TabaPayCreateAccountRequest.Owner::class.java, emptySet(), "owner")
    /**
     * Shared by email, lastFourDigits and notificationType; the "email" label only feeds Moshi's
     * error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "token")

    /**
     * Capacity 49 is the exact result length: 21 for "GeneratedJsonAdapter(", 27 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("TabaPayCreateAccountRequest").append(')')
    }

    //fromJson
    override fun fromJson(reader: JsonReader): TabaPayCreateAccountRequest {
        var card: TabaPayCreateAccountRequest.Card? = null
        var owner: TabaPayCreateAccountRequest.Owner? = null
        var email: String? =null
        var lastFourDigits: String? =null
        var token: String? =null
        var mfaNotificationType: String? =null
        reader.beginObject()
        while (reader.hasNext()){
            // Unknown keys give -1 and are skipped together with their values; a repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)){
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    card = cardAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "card", "card", reader
                    )
                }
                1 -> {
                    owner = ownerAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "owner", "owner", reader
                    )
                }
                2 -> {
                    email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "email", "email", reader
                    )
                }
                3 -> {
                    lastFourDigits = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "lastFour", "lastFourDigits", reader
                    )
                }
                4 -> {
                    // Only token accepts a JSON null or may be absent, either way leaving it null.
                    token = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    mfaNotificationType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "mfaNotificationType", "notificationType", reader
                    )
                }
            }
        }

        reader.endObject()
        return TabaPayCreateAccountRequest(
            card = card ?: throw Util.missingProperty("card", "card", reader),
            owner = owner ?: throw Util.missingProperty("owner", "owner", reader),
            email = email ?: throw Util.missingProperty("email", "email", reader),
            lastFour = lastFourDigits ?: throw Util.missingProperty("lastFour", "lastFourDigits", reader),
            token = token,
            mfaNotificationType = mfaNotificationType ?: throw Util.missingProperty("mfaNotificationType", "notificationType", reader)
        )
    }

    //writes to Json
    override fun toJson(writer: JsonWriter, value: TabaPayCreateAccountRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("card")
        cardAdapter.toJson(writer, value.card)
        writer.name("owner")
        ownerAdapter.toJson(writer, value.owner)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("lastFourDigits")
        stringAdapter.toJson(writer, value.lastFour)
        // With Moshi's default writer settings a null token drops this pending name, so the key is
        // left out unless serializeNulls is enabled.
        writer.name("token")
        nullableStringAdapter.toJson(writer, value.token)
        writer.name("notificationType")
        stringAdapter.toJson(writer, value.mfaNotificationType)
        writer.endObject()
    }

}
