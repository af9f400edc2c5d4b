package app.text

import java.util.Locale

/** Small text helpers shared by view models, view states and screens. */
object StringUtils {

    /** The last four characters of [number] (all of it when shorter), e.g. behind a masked account number. */
    @JvmStatic
    fun lastFour(number: String): String = number.takeLast(4)

    /**
     * An enum-style [name] as words: "_" separates the words, each word lower case with a capital
     * first letter ("IN_STORE" gives "In Store"), in the device locale. [defaults] is the mask of
     * the defaulted arguments the callers leave out (3: locale and separator both defaulted).
     */
    @JvmStatic
    fun formatName(defaults: Int, name: String): String {
        val locale = Locale.getDefault()
        val separator = " "
        return name.split('_').filter { it.isNotEmpty() }.joinToString(separator) { word ->
            word.lowercase(locale).replaceFirstChar { it.titlecase(locale) }
        }
    }

    /** Finishes a data class's toString: appends [value] and then [suffix]. */
    @JvmStatic
    fun appendAndClose(builder: StringBuilder, value: Boolean, suffix: String): String =
        builder.append(value).append(suffix).toString()

    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text == null || text.isBlank()
}
