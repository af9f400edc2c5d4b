/*
 * Maps the wallet account JSON payload, which Moshi decodes, into the CardAccount domain model.
 * Moshi fills CardAccountResponse through its generated adapter. toCardAccount then copies each
 * field across, turning nested response objects into domain types. Absent optional parts become
 * null, zero or false.
 */
package com.alleria.networking.impl.manager.wallet.model

import account.model.CardTier
import account.model.CancelReason
import account.model.ClosureStatus
import com.alleria.models.api.profile.Address
import com.alleria.models.api.wallet.Ach
import com.alleria.models.api.wallet.BankInfoResponse
import com.alleria.models.api.wallet.BankPartner
import com.alleria.models.api.wallet.CardAccount
import com.alleria.models.api.wallet.MarqetaConfigResponse
import com.alleria.models.api.wallet.StatusMessage
import com.alleria.networking.impl.models.AddressResponse
import com.alleria.networking.impl.models.CardResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.time.ZonedDateTime
import formatting.CardFormatter

/**
 * Properties typed as nullable may be absent or null in the payload. The others are required, and
 * the adapter throws when they are missing or null.
 */
@JsonClass(generateAdapter = true)
data class CardAccountResponse(
    @Json(name = "ach")
    val ach: AchResponse?,
    @Json(name = "balance")
    val balance: BalanceResponse?,
    @Json(name = "reason_code")
    val reasonCode: CancelReason?,
    @Json(name = "billing_address")
    val billingAddress: AddressResponse,
    @Json(name = "cards")
    val cards: List<CardResponse>,
    @Json(name = "wallet_state")
    val walletState: ClosureStatus?,
    @Json(name = "last_modified_time")
    val lastModifiedTime: ZonedDateTime,
    @Json(name = "status")
    val status: String,
    @Json(name = "status_message")
    val statusMessage: StatusMessageResponse?,
    @Json(name = "type")
    val walletAccountType: CardTier,
    @Json(name = "bank_info")
    val bankInfoResponse: BankInfoResponse,
    @Json(name = "restricted")
    val restricted: Boolean?,
    @Json(name = "marqeta_config")
    val marqetaConfigResponse: MarqetaConfigResponse,
) {
    /**
     * Builds a new CardAccount on each call and leaves this response unchanged. When balance is
     * null, the cents, currency and current balance become null. In that case balanceInDollars
     * falls back to BigDecimal.ZERO instead of going through CardFormatter.centsToBigDecimal. A
     * null restricted flag becomes false.
     */
    fun toCardAccount(): CardAccount {
        // Arguments mix positional and named forms. The positional ones, including the second
        // argument and the literal 0, must stay in the parameter order CardAccount declares.
        return CardAccount(
            ach?.let {
                // Built only when the payload carried ach; otherwise the account gets null here.
                Ach(
                    accountNumber = it.accountNumber,
                    routingNumber = it.routingNumber,
                )
            },
            balance?.availableBalanceInCents,
            balanceInDollars = if (balance != null) CardFormatter.centsToBigDecimal(balance.availableBalanceInCents) else BigDecimal.ZERO,
            currencyCode = balance?.currencyCode,
            currentBalance = balance?.currentBalance,
            reasonCode = reasonCode,
            billingAddress = billingAddress.toAddress(),
            cards = cards.map { it.toCard() },
            walletState = walletState,
            lastModifiedTime = lastModifiedTime,
            status = status,
            statusMessage = statusMessage?.let {
                // A missing status message maps to null rather than to an empty message.
                StatusMessage(
                    header = it.header,
                    body = it.body,
                    contactPhoneNumber = it.contactPhoneNumber,
                    contactEmail = it.contactEmail,
                )
            },
            walletAccountType = walletAccountType,
            bankInfo = BankPartner(
                address = Address(
                    bankInfoResponse.address.addressLine1,
                    bankInfoResponse.address.addressLine2,
                    bankInfoResponse.address.city,
                    bankInfoResponse.address.state,
                    bankInfoResponse.address.zip,
                    null,
                    null,
                    false,
                    false,
                    false,
                ),
                name = bankInfoResponse.name,
            ),
            programShortCode = marqetaConfigResponse.programShortCode,
            0,
            isRestricted = restricted ?: false,
        )
    }
}
