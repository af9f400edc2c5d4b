/*
 * Reads and writes the create-instant-card-account request object for Moshi. Each of its six keys
 * is required and non-null; fromJson dispatches keys by their index in options to delegate
 * adapters for the address, strings, the terms list and the two account enums, and builds the
 * request only after endObject. toJson writes the six keys in the same order, naming cardType
 * "account_type" and businessStructure "business_type" in JSON.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import account.model.BusinessStructure
import account.model.CardType
import com.alleria.networking.impl.manager.v2users.model.UpdateAddressCodeRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CreateInstantCardAccountRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CreateInstantCardAccountRequest>() {

    /**
     * Indices 0 to 5 must match the when branches; account_type and business_type are the JSON
     * names of cardType and businessStructure.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "address", "logic_id", "terms", "instant_id", "account_type", "business_type"
    )
    private val updateAddressCodeRequestAdapter: JsonAdapter<UpdateAddressCodeRequest> =
        moshi.adapter(UpdateAddressCodeRequest::class.java, emptySet(), "address")
    /**
     * Shared by logic_id and instant_id.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "logicId")
    /**
     * Built for the parameterized List<TermRequest> type, so each element is read by Moshi's
     * TermRequest adapter; an empty array is accepted and yields an empty list.
     */
    private val listTermRequestAdapter: JsonAdapter<List<TermRequest>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TermRequest::class.java), emptySet(), "terms")
    private val cardTypeAdapter: JsonAdapter<CardType> =
        moshi.adapter(CardType::class.java, emptySet(), "cardType")
    private val businessStructureAdapter: JsonAdapter<BusinessStructure> =
        moshi.adapter(BusinessStructure::class.java, emptySet(), "businessStructure")

    override fun fromJson(reader: JsonReader): CreateInstantCardAccountRequest {
        var address: UpdateAddressCodeRequest? = null
        var logicId: String? = null
        var terms: List<TermRequest>? = null
        var instantId: String? = null
        var cardType: CardType? = null
        var businessStructure: BusinessStructure? = null
        reader.beginObject()
        // A duplicate key overwrites the earlier value; JSON null for any key throws immediately
        // with that key's path.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> address = updateAddressCodeRequestAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("address", "address", reader)
                1 -> logicId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("logicId", "logic_id", reader)
                2 -> terms = listTermRequestAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("terms", "terms", reader)
                3 -> instantId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("instantId", "instant_id", reader)
                // Errors report the Kotlin name and the JSON name, e.g. "account_type": null gives
                // unexpectedNull("cardType", "account_type").
                4 -> cardType = cardTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cardType", "account_type", reader)
                5 -> businessStructure = businessStructureAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("businessStructure", "business_type", reader)
                -1 -> {
                    // Unknown keys are consumed, name and value both, or the next selectName would
                    // see the leftover value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are reported in argument order, so an object with only address fails on
        // logicId first.
        return CreateInstantCardAccountRequest(
            address = address ?: throw Util.missingProperty("address", "address", reader),
            logicId = logicId ?: throw Util.missingProperty("logicId", "logic_id", reader),
            terms = terms ?: throw Util.missingProperty("terms", "terms", reader),
            instantId = instantId ?: throw Util.missingProperty("instantId", "instant_id", reader),
            cardType = cardType ?: throw Util.missingProperty("cardType", "account_type", reader),
            businessStructure = businessStructure ?: throw Util.missingProperty("businessStructure", "business_type", reader),
        )
    }

    /**
     * Non-null fields mean the written object always has all six keys; terms is written as an
     * array in list order.
     */
    override fun toJson(writer: JsonWriter, value: CreateInstantCardAccountRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        updateAddressCodeRequestAdapter.toJson(writer, value.address)
        writer.name("logic_id")
        stringAdapter.toJson(writer, value.logicId)
        writer.name("terms")
        listTermRequestAdapter.toJson(writer, value.terms)
        writer.name("instant_id")
        stringAdapter.toJson(writer, value.instantId)
        writer.name("account_type")
        cardTypeAdapter.toJson(writer, value.cardType)
        writer.name("business_type")
        businessStructureAdapter.toJson(writer, value.businessStructure)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CreateInstantCardAccountRequest)"
}
