package formatting

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

/**
 * Money helpers for amounts the API sends in cents: conversion to dollars as BigDecimal and
 * display as US dollars ("$1,234.56", negative amounts as "-$1.00").
 */
object CardFormatter {

    /** Multiplies a fraction into a percentage. */
    @JvmField
    val PERCENT_FACTOR: BigDecimal = BigDecimal(100)

    /** Cents to dollars, exact to two decimals: 1234 gives 12.34. */
    @JvmStatic
    fun fromCents(cents: Int): BigDecimal = BigDecimal(cents).movePointLeft(2)

    @JvmStatic
    fun centsToBigDecimal(cents: Int): BigDecimal = fromCents(cents)

    /** Cents to dollars (the same as [fromCents]). */
    @JvmStatic
    fun toDollars(cents: Int): BigDecimal = fromCents(cents)

    @JvmStatic
    fun amountOf(cents: Int): BigDecimal = fromCents(cents)

    /** Dollars to whole cents, rounding half up: 12.345 gives 1235. */
    @JvmStatic
    fun toCents(amount: BigDecimal): Int = amount.movePointRight(2).setScale(0, RoundingMode.HALF_UP).toInt()

    /** Formats a dollar amount as US currency. */
    @JvmStatic
    fun formatAmount(amount: BigDecimal): String = NumberFormat.getCurrencyInstance(Locale.US).format(amount)

    /** Formats an amount in cents as US currency. */
    @JvmStatic
    fun format(cents: Int): String = formatAmount(fromCents(cents))

    @JvmStatic
    fun formatCents(amountInCents: Int): String = format(amountInCents)

    @JvmStatic
    fun formatPrice(priceInCents: Int): String = format(priceInCents)

    /** Formats a dollar amount as US currency (the same as [formatAmount]). */
    @JvmStatic
    fun format(amount: BigDecimal): String = formatAmount(amount)

    /** Formats a fee in cents as US currency. */
    @JvmStatic
    fun formatFee(feeInCents: Int): String = format(feeInCents)

    /** An amount in cents as dollars with two decimals and no currency sign: 175 gives "1.75". */
    @JvmStatic
    fun formatDollars(cents: Int): String = fromCents(cents).setScale(2, RoundingMode.HALF_UP).toPlainString()

    /**
     * A dollar amount as US currency; with [dropZeroCents] a whole amount shows without cents
     * ("$500" rather than "$500.00").
     */
    /**
     * An amount in cents in the currency [currencyCode] (the original amount of a foreign
     * transaction), e.g. 1234 and "EUR" give "€12.34"; an unknown code is shown after the number.
     */
    @JvmStatic
    fun formatConversion(amountInCents: Int, currencyCode: String): String {
        val amount = fromCents(amountInCents)
        val currency = runCatching { java.util.Currency.getInstance(currencyCode) }.getOrNull()
            ?: return "${amount.setScale(2, RoundingMode.HALF_UP).toPlainString()} $currencyCode"
        val format = NumberFormat.getCurrencyInstance(Locale.US)
        format.currency = currency
        return format.format(amount)
    }

    @JvmStatic
    fun formatAmount(amount: Double, dropZeroCents: Boolean): String {
        val format = NumberFormat.getCurrencyInstance(Locale.US)
        val value = BigDecimal(amount.toString())
        if (dropZeroCents && value.stripTrailingZeros().scale() <= 0) format.maximumFractionDigits = 0
        return format.format(value)
    }
}
