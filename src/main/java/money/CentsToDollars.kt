package money

import formatting.CardFormatter
import java.math.BigDecimal

/** An amount in cents as dollars: 250 gives 2.50. */
fun Int.centsToDollars(): BigDecimal = CardFormatter.fromCents(this)
