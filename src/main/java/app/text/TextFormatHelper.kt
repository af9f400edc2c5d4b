package app.text

/**
 * The word rules app.coroutine.NavigationStateLambda kind 8 applies to one word of a name it puts in
 * title case: a word in [prefix] keeps its case, a "-" word (with the flag) is formatted as a name.
 */
object TextFormatHelper {
    /** Words kept as they are written. No caller adds one, so the set is empty. */
    @JvmField
    val prefix: Set<String> = emptySet()

    /** format(defaults, text): [text] as name words (StringUtils.formatName, same defaults mask). */
    @JvmStatic
    fun format(defaults: Int, text: String): String = StringUtils.formatName(defaults, text)
}
