/*
 * Holds the parsed reply for a single Plaid connection and turns it into the app's PlaidConnection
 * model. The outer class only wraps an optional connection object. ConnectionResponse carries the
 * connection fields and its AccountResponse list. toPlaidConnection maps each account to a
 * PlaidAccount and hands the base64 logo to writeTempFile along with the given Context.
 */
package com.alleria.networking.impl.manager.plaid.model

import android.content.Context
import com.alleria.models.api.plaid.PlaidAccount
import com.alleria.models.api.plaid.PlaidConnection
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.util.writeTempFile

/**
 * connection defaults to null, so a reply without a connection key still parses.
 */
@JsonClass(generateAdapter = true)
internal data class PlaidConnectionResponse(
    @Json(name = "connection")
    val connection: ConnectionResponse? = null
) {
    @JsonClass(generateAdapter = true)
    internal data class ConnectionResponse(
        @Json(name = "id")
        val id: Long,
        @Json(name = "name")
        val name: String?,
        @Json(name = "logo")
        val logoBase64String: String?,
        @Json(name = "primary_color")
        val primaryColor: String?,
        @Json(name = "error_code")
        val errorCode: String?,
        @Json(name = "accounts")
        val accounts: List<AccountResponse>?
    ) {
        /**
         * Only id, name, errorCode, accounts and logo reach the result, so primaryColor is
         * dropped. A null accounts list becomes an empty list, so this path never yields null
         * accounts, and every PlaidAccount gets name = null.
         */
        fun toPlaidConnection(context: Context) = PlaidConnection(
            id = id,
            name = name,
            errorCode = errorCode,
            accounts = accounts?.map { account ->
                PlaidAccount(
                    name = null,
                    id = account.accountId,
                    type = account.type,
                    subtype = account.subtype,
                    mask = account.mask,
                    availableBalanceInStandardUnits = account.availableBalance,
                    currentBalanceInStandardUnits = account.currentBalance,
                    verificationStatus = account.verificationStatus,
                    achFundingSourceId = account.achFundingSourceId
                )
            } ?: emptyList(),
            logo = try {
                // The logo is a base64 string handed to writeTempFile. With no logo, nothing is
                // written and logo is null.
                logoBase64String?.let { writeTempFile(context, it) }
            } catch (e: Exception) {
                // Any failure writing the logo leaves logo null instead of failing the whole
                // conversion.
                null
            }
        )

        /**
         * accountId is the only required field. Balances arrive as whole numbers and are passed
         * unchanged into the InStandardUnits fields of PlaidAccount.
         */
        @JsonClass(generateAdapter = true)
        internal data class AccountResponse(
            @Json(name = "account_id")
            val accountId: String,
            @Json(name = "type")
            val type: String?,
            @Json(name = "subtype")
            val subtype: String?,
            @Json(name = "mask")
            val mask: String?,
            @Json(name = "available_balance")
            val availableBalance: Int?,
            @Json(name = "current_balance")
            val currentBalance: Int?,
            @Json(name = "verification_status")
            val verificationStatus: String?,
            @Json(name = "ach_funding_source_id")
            val achFundingSourceId: Long?
        )
    }
}
