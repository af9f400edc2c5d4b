package card

import java.util.Locale

/** Writes a card's product name with each word capitalised ("pro card" -> "Pro Card"). */
object CardNameFormatter {

    fun format(cardName: String): String =
        cardName.split(" ").joinToString(" ") { word ->
            word.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
        }
}
