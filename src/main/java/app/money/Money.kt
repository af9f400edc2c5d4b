package app.money

import formatting.CardFormatter
import java.math.BigDecimal

/*
 * Extension forms of the money helpers in CardFormatter, for amounts the API sends in cents and
 * the dollar amounts shown on screen.
 */

/** Cents to dollars: 1234 gives 12.34. */
fun Int.toDecimal(): BigDecimal = CardFormatter.fromCents(this)

/** Cents to dollars, under the name the withdraw flow uses. */
fun Int.toMoneyAmount(): BigDecimal = CardFormatter.fromCents(this)

/** Dollars to whole cents, rounding half up. */
fun BigDecimal.toCents(): Int = CardFormatter.toCents(this)

/** A dollar amount as US currency: "$1,234.56". */
fun BigDecimal.formatAmount(): String = CardFormatter.formatAmount(this)

/** A dollar amount as US currency, under the name the withdraw flow uses. */
fun BigDecimal.formatCurrency(): String = CardFormatter.formatAmount(this)

/** An amount in cents as US currency. */
fun Int.formatCents(): String = CardFormatter.formatCents(this)
