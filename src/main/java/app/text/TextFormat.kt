package app.text

/*
 * Text prepared for display by the text wrappers (app.ui3.PlaceholderText): line breaks made
 * uniform, trailing blanks of each line and blank lines at either end dropped.
 */

/** [text] with "\r\n" and "\r" turned into "\n", each line's trailing blanks and the outer blank lines removed. */
fun formatText(text: String): String =
    text.replace("\r\n", "\n").replace('\r', '\n')
        .lines()
        .joinToString("\n") { it.trimEnd() }
        .trim('\n')

/** [formatText] of [text], keeping at most its first [maxLines] lines. */
fun formatTextLimited(maxLines: Int, text: String): String =
    formatText(text).lines().take(maxLines.coerceAtLeast(0)).joinToString("\n")
