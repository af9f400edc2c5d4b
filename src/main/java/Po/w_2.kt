/*
 * Writes value into builder as a JSON string literal: a double quote, each character escaped where
 * JSON needs it (quote, backslash and control characters), then a closing double quote.
 */
package Po

/** kotlinx-serialization-json's internal printQuoted: [value] as a quoted, escaped JSON string. */
object w_2 {
    @JvmStatic
    fun a(value: String, builder: StringBuilder) {
        builder.append('"')
        for (c in value) {
            when {
                c == '"' -> builder.append("\\\"")
                c == '\\' -> builder.append("\\\\")
                c == '\n' -> builder.append("\\n")
                c == '\r' -> builder.append("\\r")
                c == '\t' -> builder.append("\\t")
                c == '\b' -> builder.append("\\b")
                c == '\u000C' -> builder.append("\\f")
                c < ' ' -> builder.append("\\u").append(String.format("%04x", c.code))
                else -> builder.append(c)
            }
        }
        builder.append('"')
    }
}
