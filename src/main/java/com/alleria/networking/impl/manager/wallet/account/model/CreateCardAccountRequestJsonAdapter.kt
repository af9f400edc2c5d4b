/*
 * Converts CreateCardAccountRequest to and from JSON. fromJson reads keys in any order into
 * nullable locals, routes each key by its index in options to one field adapter, and skips unknown
 * keys. After the object closes, the four required fields (address, create_physical_card,
 * has_existing_account, terms) must all have been seen. Birthdate, account_type and business_type
 * default to null. toJson writes all seven keys in one fixed order, whatever order they were read
 * in.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import util.StringFormatter
import com.squareup.moshi.JsonReader.Options
import account.model.BusinessStructure
import account.model.CardType
import com.alleria.networking.impl.manager.v2users.model.UpdateAddressCodeRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CreateCardAccountRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreateCardAccountRequest>() {

    /**
     * The position of each name fixes the index that selectName returns: "address" is 0 and
     * "business_type" is 6. Reordering this list without changing the when branches in fromJson
     * would send values to the wrong fields.
     */
    private val options: Options = Options.of(
        "address", "create_physical_card", "has_existing_account", "terms", "birthdate", "account_type", "business_type"
    )

    private val addressAdapter: JsonAdapter<UpdateAddressCodeRequest> =
        moshi.adapter<UpdateAddressCodeRequest>(
            UpdateAddressCodeRequest::class.java,
            emptySet(),
            "address"
        )

    /**
     * This Boolean adapter serves both create_physical_card and has_existing_account, in reading
     * and in writing; the second flag has no adapter of its own.
     */
    private val createPhysicalCardAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "createPhysicalCard")

    /**
     * Types.newParameterizedType builds the List<TermRequest> type, so Moshi supplies a list
     * adapter that reads and writes each element with the TermRequest adapter.
     */
    private val termsAdapter: JsonAdapter<List<TermRequest>> =
        moshi.adapter<List<TermRequest>>(
            Types.newParameterizedType(
                List::class.java,
                TermRequest::class.java
            ), emptySet(), "terms"
        )

    private val birthdateAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "birthdate")

    private val accountTypeAdapter: JsonAdapter<CardType?> =
        moshi.adapter<CardType?>(CardType::class.java, emptySet(), "accountType")

    private val businessTypeAdapter: JsonAdapter<BusinessStructure?> =
        moshi.adapter<BusinessStructure?>(BusinessStructure::class.java, emptySet(), "businessType")

    override fun toString(): String {
        return StringFormatter.format(46, "GeneratedJsonAdapter(CreateCardAccountRequest)")
    }

    override fun fromJson(reader: JsonReader): CreateCardAccountRequest {
        var address: UpdateAddressCodeRequest? = null
        var createPhysicalCard: Boolean? = null
        var hasExistingAccount: Boolean? = null
        var terms: List<TermRequest>? = null
        var birthdate: String? = null
        var accountType: CardType? = null
        var businessType: BusinessStructure? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For a required field, a key present with JSON null fails here at once with
                // unexpectedNull. An absent key fails later, with missingProperty, when the
                // request is constructed.
                0 -> address = addressAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address", "address", reader)
                1 -> createPhysicalCard = createPhysicalCardAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createPhysicalCard", "create_physical_card", reader)
                2 -> hasExistingAccount = createPhysicalCardAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasExistingAccount", "has_existing_account", reader)
                3 -> terms = termsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("terms", "terms", reader)
                // Nullable fields take the adapter result as it is, so an explicit null and an
                // absent key both leave the field null.
                4 -> birthdate = birthdateAdapter.fromJson(reader)
                5 -> accountType = accountTypeAdapter.fromJson(reader)
                6 -> businessType = businessTypeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Kotlin evaluates these arguments in order, so if both address and terms are missing, the
        // error names address.
        return CreateCardAccountRequest(
            address = address ?: throw Util.missingProperty("address", "address", reader),
            createPhysicalCard = createPhysicalCard ?: throw Util.missingProperty("createPhysicalCard", "create_physical_card", reader),
            hasExistingAccount = hasExistingAccount ?: throw Util.missingProperty("hasExistingAccount", "has_existing_account", reader),
            terms = terms ?: throw Util.missingProperty("terms", "terms", reader),
            birthdate = birthdate,
            accountType = accountType,
            businessType = businessType
        )
    }

    /**
     * A null request throws rather than writing JSON null; wrapping the adapter with nullSafe() is
     * the way to allow it.
     */
    override fun toJson(writer: JsonWriter, value_: CreateCardAccountRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        addressAdapter.toJson(writer, value_.address)
        writer.name("create_physical_card")
        createPhysicalCardAdapter.toJson(writer, value_.createPhysicalCard)
        writer.name("has_existing_account")
        createPhysicalCardAdapter.toJson(writer, value_.hasExistingAccount)
        writer.name("terms")
        termsAdapter.toJson(writer, value_.terms)
        writer.name("birthdate")
        birthdateAdapter.toJson(writer, value_.birthdate)
        writer.name("account_type")
        accountTypeAdapter.toJson(writer, value_.accountType)
        writer.name("business_type")
        businessTypeAdapter.toJson(writer, value_.businessType)
        writer.endObject()
    }
}
