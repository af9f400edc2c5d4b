package amount

import app.codeinput.parseAmountInCents

/** Reads typed amounts (the savings amount field of MultiCaseUpdater). */
object AmountParsing {
    /** The amount typed in [text], in cents, or null when blank; [allowDecimals] reads a decimal point. */
    @JvmStatic
    fun parseAmount(text: String, allowDecimals: Boolean): Int? = parseAmountInCents(text, allowDecimals)
}
