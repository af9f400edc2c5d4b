/*
 * Holds an ATM limit's raw integer fields and derives amounts, increase state and a usage
 * percentage from them. Each integer passes through CardFormatter.amountOf, and a null field
 * counts as zero.
 */
package com.alleria.models.api.wallet

import android.os.Parcelable
import formatting.CardFormatter
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

@Parcelize
data class AtmLimit(
    val controlType: String,
    val type: String,
    val value: Int?,
    val calculated: Int?,
    val currentMax: Int?,
    val increasedMax: Int?,
    val increasesLeft: Int,
    val balance: Int?,
    val balanceResetTime: String?,
    val increaseExpirationTime: String?,
) : Parcelable {
    val currentMaxAmount: BigDecimal
        get() = currentMax?.let { CardFormatter.amountOf(it) } ?: BigDecimal.ZERO

    val increasedMaxAmount: BigDecimal
        get() = increasedMax?.let { CardFormatter.amountOf(it) } ?: BigDecimal.ZERO

    val valueAmount: BigDecimal
        get() = if (value != null) {
            CardFormatter.amountOf(value)
        } else {
            BigDecimal.ZERO
        }

    /**
     * True only when the expiration, parsed as an ISO-8601 instant, is still in the future and the
     * current max is at least the increased max; a null expiration gives false.
     */
    val isIncreaseActive: Boolean
        get() = increaseExpirationTime?.let { raw ->
            Instant.parse(raw).atZone(ZoneId.systemDefault())
        }?.isAfter(ZonedDateTime.now(ZoneId.systemDefault())) ?: false && currentMaxAmount >= increasedMaxAmount

    /**
     * Calculated minus balance, which can go negative; for example, calculated 50 and balance 20
     * give the amount of 30.
     */
    val remainingAmount: BigDecimal
        get() = (calculated?.let { CardFormatter.amountOf(it) } ?: BigDecimal.ZERO).minus(
            balance?.let { CardFormatter.amountOf(it) } ?: BigDecimal.ZERO
        )

    // Falls back to 100 when nothing is left below the value or no value is set.
    val usagePercent: Int
        get() = if (BigDecimal.ZERO.max(valueAmount - remainingAmount).toInt() != 0 && valueAmount.toInt() != 0) {
            ((remainingAmount / valueAmount) * CardFormatter.PERCENT_FACTOR).toInt()
        } else {
            // Reached when remaining is at least value (the difference clamps to zero) or when
            // value truncates to zero; for example, value 100 and remaining 40 instead give 40/100
            // scaled by PERCENT_FACTOR.
            100
        }

    /**
     * Replaces only value and keeps every other field.
     */
    fun withValue(newValue: Int?) = copy(value = newValue)

    companion object {
        // All numbers are zero and there is no expiration, so usagePercent is 100 and
        // isIncreaseActive is false.
        val EMPTY = AtmLimit(
            controlType = "",
            type = "",
            value = 0,
            calculated = 0,
            currentMax = 0,
            increasedMax = 0,
            increasesLeft = 0,
            balance = 0,
            balanceResetTime = null,
            increaseExpirationTime = null,
        )
    }
}
