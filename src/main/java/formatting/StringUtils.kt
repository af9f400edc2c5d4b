package formatting

import java.math.BigDecimal

/** Text helpers of the amount and label fields. */
object StringUtils {
    /** An amount in cents as dollars with two decimals, e.g. 1234 -> 12.34. */
    fun formatAmount(amountInCents: Int): BigDecimal = BigDecimal(amountInCents).movePointLeft(2)
}

/** [text] in the case [mode] names: 1 is upper case; any other mode keeps the text. */
fun changeCase(mode: Int, text: String): String = if (mode == 1) text.uppercase() else text

/** [text] in title case: the first letter of every word upper case ("incomplete transfer" gives "Incomplete Transfer"). */
fun asTitle(text: String): String = text.split(" ").joinToString(" ") { word -> word.replaceFirstChar { it.titlecase() } }
