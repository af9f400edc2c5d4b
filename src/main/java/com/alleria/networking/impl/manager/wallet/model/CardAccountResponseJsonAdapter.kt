/*
 * Reads and writes CardAccountResponse as JSON with Moshi, without reflection. The constructor
 * resolves one delegate adapter per property from the supplied Moshi instance. fromJson walks the
 * object's keys, matches each against a prebuilt name table and hands the value to the matching
 * delegate. It then checks the required properties before building the response. toJson writes the
 * same thirteen keys back in a fixed order.
 */
package com.alleria.networking.impl.manager.wallet.model

import account.model.CardTier
import account.model.CancelReason
import account.model.ClosureStatus
import com.alleria.models.api.wallet.BankInfoResponse
import com.alleria.models.api.wallet.MarqetaConfigResponse
import com.alleria.networking.impl.models.AddressResponse
import com.alleria.networking.impl.models.CardResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.time.ZonedDateTime

/**
 * Every delegate is looked up eagerly here, so a property type Moshi cannot handle fails when the
 * adapter is constructed rather than on the first read.
 */
class CardAccountResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CardAccountResponse>() {
    /**
     * Index order is the contract for fromJson: selectName returns a key's position in this list,
     * and each when branch assumes that position. Inserting or reordering names therefore shifts
     * every branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("ach", "balance", "reason_code", "billing_address", "cards", "wallet_state", "last_modified_time", "status", "status_message", "type", "bank_info", "restricted", "marqeta_config"))
    private val achAdapter: JsonAdapter<AchResponse> = moshi.adapter(AchResponse::class.java, emptySet(), "ach")
    private val balanceAdapter: JsonAdapter<BalanceResponse> = moshi.adapter(BalanceResponse::class.java, emptySet(), "balance")
    private val reasonCodeAdapter: JsonAdapter<CancelReason> = moshi.adapter(CancelReason::class.java, emptySet(), "reasonCode")
    private val billingAddressAdapter: JsonAdapter<AddressResponse> = moshi.adapter(AddressResponse::class.java, emptySet(), "billingAddress")
    /**
     * Built from a parameterized List<CardResponse> type so the elements are decoded as
     * CardResponse, not as generic maps.
     */
    private val cardsAdapter: JsonAdapter<List<CardResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java, CardResponse::class.java), emptySet(), "cards")
    private val walletStateAdapter: JsonAdapter<ClosureStatus> = moshi.adapter(ClosureStatus::class.java, emptySet(), "walletState")
    private val lastModifiedTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "lastModifiedTime")
    private val statusAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")
    private val statusMessageAdapter: JsonAdapter<StatusMessageResponse> = moshi.adapter(StatusMessageResponse::class.java, emptySet(), "statusMessage")
    private val walletAccountTypeAdapter: JsonAdapter<CardTier> = moshi.adapter(CardTier::class.java, emptySet(), "walletAccountType")
    private val bankInfoResponseAdapter: JsonAdapter<BankInfoResponse> = moshi.adapter(BankInfoResponse::class.java, emptySet(), "bankInfoResponse")
    /**
     * Uses the boxed Boolean class so the delegate can carry a JSON null, which the nullable
     * restricted property keeps.
     */
    private val restrictedAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "restricted")
    private val marqetaConfigResponseAdapter: JsonAdapter<MarqetaConfigResponse> = moshi.adapter(MarqetaConfigResponse::class.java, emptySet(), "marqetaConfigResponse")

    /**
     * Capacity 41 is the exact output length: 21 characters for the prefix, 19 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("CardAccountResponse").append(')')
    }

    /**
     * Every property starts as null and is filled as its key appears. A key repeated in the
     * payload overwrites the earlier value. Nullable properties may stay null, but required ones
     * are checked twice. An explicit JSON null throws unexpectedNull during the loop, and a key
     * that never appeared throws missingProperty when the response is built.
     */
    override fun fromJson(reader: JsonReader): CardAccountResponse {
        reader.beginObject()
        var ach: AchResponse? = null
        var balance: BalanceResponse? = null
        var reasonCode: CancelReason? = null
        var billingAddress: AddressResponse? = null
        var cards: List<CardResponse>? = null
        var walletState: ClosureStatus? = null
        var lastModifiedTime: ZonedDateTime? = null
        var status: String? = null
        var statusMessage: StatusMessageResponse? = null
        var walletAccountType: CardTier? = null
        var bankInfoResponse: BankInfoResponse? = null
        var restricted: Boolean? = null
        var marqetaConfigResponse: MarqetaConfigResponse? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the options table are skipped together with their whole value,
                    // so extra fields in the payload do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> ach = achAdapter.fromJson(reader)
                1 -> balance = balanceAdapter.fromJson(reader)
                2 -> reasonCode = reasonCodeAdapter.fromJson(reader)
                3 -> {
                    billingAddress = billingAddressAdapter.fromJson(reader)
                    // Same null guard as the required branches below, written as a separate check
                    // instead of the elvis form.
                    if (billingAddress == null) {
                        throw Util.unexpectedNull("billingAddress", "billing_address", reader)
                    }
                }
                4 -> cards = cardsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cards", "cards", reader)
                5 -> walletState = walletStateAdapter.fromJson(reader)
                6 -> lastModifiedTime = lastModifiedTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastModifiedTime", "last_modified_time", reader)
                7 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                8 -> statusMessage = statusMessageAdapter.fromJson(reader)
                9 -> walletAccountType = walletAccountTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("walletAccountType", "type", reader)
                10 -> bankInfoResponse = bankInfoResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bankInfoResponse", "bank_info", reader)
                11 -> restricted = restrictedAdapter.fromJson(reader)
                12 -> marqetaConfigResponse = marqetaConfigResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("marqetaConfigResponse", "marqeta_config", reader)
            }
        }
        // endObject must follow the loop so the reader ends up just past this object for whatever
        // the caller reads next.
        reader.endObject()
        // For example, a payload with no bank_info key leaves bankInfoResponse null. Its elvis
        // then throws missingProperty naming both bankInfoResponse and bank_info.
        return CardAccountResponse(
            ach = ach,
            balance = balance,
            reasonCode = reasonCode,
            billingAddress = billingAddress ?: throw Util.missingProperty("billingAddress", "billing_address", reader),
            cards = cards ?: throw Util.missingProperty("cards", "cards", reader),
            walletState = walletState,
            lastModifiedTime = lastModifiedTime ?: throw Util.missingProperty("lastModifiedTime", "last_modified_time", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            statusMessage = statusMessage,
            walletAccountType = walletAccountType ?: throw Util.missingProperty("walletAccountType", "type", reader),
            bankInfoResponse = bankInfoResponse ?: throw Util.missingProperty("bankInfoResponse", "bank_info", reader),
            restricted = restricted,
            marqetaConfigResponse = marqetaConfigResponse ?: throw Util.missingProperty("marqetaConfigResponse", "marqeta_config", reader),
        )
    }

    /**
     * Rejects a null root value outright; a caller that needs null output must wrap this adapter
     * with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: CardAccountResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes every property, including null optional ones, in options order and under the same
        // JSON names fromJson reads, so the keys line up for a round trip.
        writer.beginObject()
        writer.name("ach")
        achAdapter.toJson(writer, value.ach)
        writer.name("balance")
        balanceAdapter.toJson(writer, value.balance)
        writer.name("reason_code")
        reasonCodeAdapter.toJson(writer, value.reasonCode)
        writer.name("billing_address")
        billingAddressAdapter.toJson(writer, value.billingAddress)
        writer.name("cards")
        cardsAdapter.toJson(writer, value.cards)
        writer.name("wallet_state")
        walletStateAdapter.toJson(writer, value.walletState)
        writer.name("last_modified_time")
        lastModifiedTimeAdapter.toJson(writer, value.lastModifiedTime)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.name("status_message")
        statusMessageAdapter.toJson(writer, value.statusMessage)
        writer.name("type")
        walletAccountTypeAdapter.toJson(writer, value.walletAccountType)
        writer.name("bank_info")
        bankInfoResponseAdapter.toJson(writer, value.bankInfoResponse)
        writer.name("restricted")
        restrictedAdapter.toJson(writer, value.restricted)
        writer.name("marqeta_config")
        marqetaConfigResponseAdapter.toJson(writer, value.marqetaConfigResponse)
        writer.endObject()
    }
}
