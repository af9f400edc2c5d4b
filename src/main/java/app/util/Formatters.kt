@file:JvmName("Formatters")

package app.util

import android.content.Context
import android.content.res.Configuration
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

/** Whole dollars with the US currency sign and grouping, e.g. 2000 gives "$2,000". */
private fun wholeDollarFormat(): NumberFormat =
    NumberFormat.getCurrencyInstance(Locale.US).apply { maximumFractionDigits = 0; minimumFractionDigits = 0 }

/** The amount without its cents (rounded down), e.g. 2000.99 gives 2000. */
fun BigDecimal.toWholeAmount(): Int = setScale(0, RoundingMode.DOWN).toInt()

/**
 * The amount as the ATM-limit screens show it: whole dollars, e.g. "$2,000"; the same text
 * [toCurrencyString] gives for the whole amount, so the two can be matched.
 */
fun BigDecimal.formatForDisplay(): String = wholeDollarFormat().format(toWholeAmount())

/** Whole dollars as text, e.g. 20 gives "$20" and 1000 gives "$1,000". */
fun Int.toCurrencyString(): String = wholeDollarFormat().format(this)

/** A distance in metres as miles with one decimal, e.g. 1609.34 gives "1.0 mi". */
fun Double.formatDistance(): String = String.format(Locale.US, "%.1f mi", this / 1609.344)

/** True when the device is in night (dark) mode. */
fun isNightModeActive(context: Context): Boolean =
    context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

/** An organization id (a number sent as text) as the Long the sign-up state holds; null when it isn't one. */
fun String.toOrgId(): Long? = toLongOrNull()

/** The text as a dialog title: its first letter in upper case, e.g. "email address" gives "Email address". */
fun String.formatTitle(): String = capitalizeFirst()
