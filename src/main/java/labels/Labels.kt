package labels

import java.util.Locale

/** A tab label as the bill pay guide shows it: in capitals ("Debit card" gives "DEBIT CARD"). */
fun formatLabel(label: String): String = label.uppercase(Locale.getDefault())
