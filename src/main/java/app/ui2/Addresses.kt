package app.ui2

/** Builds one-string addresses ("line1\nline2\ncity, state zip") part by part. */
object Addresses {
    /**
     * Appends [value] to [builder], preceded by [separator] when something is already written.
     * A missing or blank part is skipped together with its separator, so an empty second address
     * line leaves no blank line.
     */
    fun append(builder: StringBuilder, value: String?, separator: String?) {
        if (value.isNullOrBlank()) return
        if (separator != null && builder.isNotEmpty()) {
            builder.append(separator)
        }
        builder.append(value)
    }
}
