package currency

import formatting.CardFormatter

/** An amount in cents as the app shows money, e.g. 1234 -> "$12.34". */
fun formatCurrency(amountInCents: Int): String = CardFormatter.formatCents(amountInCents)
