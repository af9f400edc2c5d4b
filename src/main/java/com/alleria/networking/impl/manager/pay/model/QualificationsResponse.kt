/*
 * Declares the data shapes for a JSON reply with two required sections. The balance part holds
 * optional pay-day dates plus a list of checks. The setup part holds named groups of checks. Moshi
 * parses and writes these through the per-class adapters that follow, with each outer adapter
 * handing its nested objects to the inner ones.
 */
package com.alleria.networking.impl.manager.pay.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both properties are non-null, so a reply that lacks either key fails to parse instead of
 * yielding a partial object.
 */
@JsonClass(generateAdapter = true)
data class QualificationsResponse(
    @Json(name = "balance")
    val balance: Balance,
    @Json(name = "setup")
    val setup: Setup
) {
    @JsonClass(generateAdapter = true)
    data class Balance(
        @Json(name = "info")
        val info: Info?,
        @Json(name = "requirements")
        val requirements: List<BalanceRequirement>
    ) {
        @JsonClass(generateAdapter = true)
        data class BalanceRequirement(
            @Json(name = "detailed_message")
            val detailedMessage: String,
            @Json(name = "message")
            val message: String,
            @Json(name = "name")
            val name: String,
            @Json(name = "value")
            val value: String,
            @Json(name = "verified")
            val verified: Boolean,
        )

        /**
         * Every date is kept as a plain nullable string and is not parsed into a date type, so a
         * reply may omit any of them.
         */
        @JsonClass(generateAdapter = true)
        data class Info(
            @Json(name = "next_pay_day")
            val nextPayDay: String?,
            @Json(name = "prev_pay_day")
            val prevPayDay: String?,
            @Json(name = "prev_payroll_deadline")
            val prevPayrollDeadline: String?,
            @Json(name = "next_payroll_deadline")
            val nextPayrollDeadline: String?
        )
    }


    @JsonClass(generateAdapter = true)
    data class Setup(
        @Json(name = "requirements")
        val requirements: List<SetupRequirement>
    ) {
        /**
         * A named group whose items carry the same message, value and verified fields as a balance
         * requirement.
         */
        @JsonClass(generateAdapter = true)
        data class SetupRequirement(
            @Json(name = "items")
            val items: List<Item>,
            @Json(name = "name")
            val name: String
        ) {
            /**
             * Unlike BalanceRequirement, verified here is nullable, so an item may leave it out.
             */
            @JsonClass(generateAdapter = true)
            data class Item(
                @Json(name = "detailed_message")
                val detailedMessage: String,
                @Json(name = "message")
                val message: String,
                @Json(name = "name")
                val name: String,
                @Json(name = "value")
                val value: String,
                @Json(name = "verified")
                val verified: Boolean?
            )
        }
    }
}
