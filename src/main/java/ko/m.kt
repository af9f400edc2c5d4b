package ko

/**
 * kotlin.text's string functions (the StringsKt facade, which Kotlin code can't name) under the
 * shrunk names the callers use; each hands on to the standard library.
 */
object m {
    /** startsWith(prefix, ignoreCase). */
    @JvmStatic
    fun r(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)

    /** isBlank. */
    @JvmStatic
    fun D(text: CharSequence): Boolean = text.isBlank()

    /** trim. */
    @JvmStatic
    fun b0(text: CharSequence): CharSequence = text.trim()

    /** substringAfterLast(delimiter, missingDelimiterValue): the DataStore file-extension check. */
    @JvmStatic
    fun T(text: String, missingDelimiterValue: String, delimiter: Char): String =
        text.substringAfterLast(delimiter, missingDelimiterValue)
}
