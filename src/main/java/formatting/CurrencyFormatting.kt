package formatting

/** An amount in cents as US currency ("$12.34"), as CardFormatter.format gives it. */
fun formatAsCurrency(amountInCents: Int): String = CardFormatter.format(amountInCents)

/** An amount in cents as US currency ("$12.34"), as CardFormatter.formatCents gives it. */
fun formatCents(amountInCents: Int): String = CardFormatter.formatCents(amountInCents)
