package app.format

import java.text.NumberFormat
import java.util.Locale

/**
 * The rewards earned so far, kept in cents like every reward amount, as a dollar amount: 1234
 * becomes "$12.34".
 */
fun Int.formatTotalRewardsPoints(): String =
    NumberFormat.getCurrencyInstance(Locale.US).format(this / 100.0)
