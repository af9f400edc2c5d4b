package app.format

import formatting.CardFormatter
import java.math.BigDecimal

/** Balances in whole currency units (Plaid's *InStandardUnits) as US currency text. */
object AmountFormatter {
    fun formatAmount(amount: Int): String = CardFormatter.formatAmount(BigDecimal(amount))
}
