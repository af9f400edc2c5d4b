/*
 * Mirrors the JSON reply for an EBT card account, made of a card, a free balance check flag and
 * monthly usage, and maps it onto the app's EbtCardAccount model. Moshi reads each nested class
 * through its own adapter. toEbtCardAccount then moves the optional balance fields onto the card
 * and builds two allocated/used pairs, one for transfers and one for balance checks.
 */
package com.alleria.networking.impl.manager.valsavex.model

import com.alleria.models.api.valsavex.EbtCardAccount
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
internal data class EbtCardAccountResponse(
    @Json(name = "card") val card: EbtCardResponse,
    @Json(name = "has_free_balance_check") val hasFreeBalanceCheck: Boolean,
    @Json(name = "usage") val usage: EbtCardUsageResponse
) {
    /**
     * Without a balance, balanceInCents and timeUpdated are null. The usage month and the
     * card usage counts are dropped and never reach EbtCardAccount.
     */
    fun toEbtCardAccount() = EbtCardAccount(
        EbtCardAccount.EbtCard(
            id = card.id,
            accountRef = card.accountRef,
            state = card.state,
            status = card.status,
            balanceInCents = card.balance?.amountInCents,
            timeUpdated = card.balance?.timeUpdated,
            lastFour = card.last4
        ),
        hasFreeBalanceCheck = hasFreeBalanceCheck,
        transfersUsage = EbtCardAccount.EbtCardUsage(
            allocated = usage.transfersUsage.allocation,
            used = usage.transfersUsage.usage
        ),
        balanceChecksUsage = EbtCardAccount.EbtCardUsage(
            allocated = usage.balanceChecksUsage.allocation,
            used = usage.balanceChecksUsage.usage
        )
    )

    /**
     * id, account_ref, status and last4 must be present and non-null in the JSON. state and
     * balance may be null or absent.
     */
    @JsonClass(generateAdapter = true)
    data class EbtCardResponse(
        @Json(name = "id") val id: String,
        @Json(name = "account_ref") val accountRef: String,
        @Json(name = "state") val state: String?,
        @Json(name = "status") val status: String,
        @Json(name = "balance") val balance: EbtCardBalanceResponse?,
        @Json(name = "last4") val last4: String
    ) {
        // amount is stored unchanged in amountInCents, so a JSON amount of 1250 becomes 1250
        // cents. Moshi has no built-in ZonedDateTime adapter, so the Moshi instance that reads
        // time_updated must have one registered.
        @JsonClass(generateAdapter = true)
        data class EbtCardBalanceResponse(
            @Json(name = "amount") val amountInCents: Int,
            @Json(name = "month") val month: String,// check format of this fully
            @Json(name = "time_updated") val timeUpdated: ZonedDateTime
        )
    }

    /**
     * All three usage entries, including card, are required even though toEbtCardAccount reads
     * only transfers and balance_checks.
     */
    @JsonClass(generateAdapter = true)
    data class EbtCardUsageResponse(
        @Json(name = "month") val month: String,
        @Json(name = "card") val cardUsage: EbtCardUsageDetailsResponse,
        @Json(name = "transfers") val transfersUsage: EbtCardUsageDetailsResponse,
        @Json(name = "balance_checks") val balanceChecksUsage: EbtCardUsageDetailsResponse
    ) {
        /**
         * The JSON order is usage then allocation, while EbtCardUsage is built as allocated then
         * used. For example, usage 1 and allocation 3 becomes EbtCardUsage(allocated = 3, used =
         * 1).
         */
        @JsonClass(generateAdapter = true)
        data class EbtCardUsageDetailsResponse(
            @Json(name = "usage") val usage: Int,
            @Json(name = "allocation") val allocation: Int
        )
    }
}
