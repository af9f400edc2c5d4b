package format

import java.text.NumberFormat

/** A count for display, grouped by the locale's separators (1234 gives "1,234"). */
fun formatNumber(value: Int): String = NumberFormat.getIntegerInstance().format(value.toLong())
