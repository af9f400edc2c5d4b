package text

/** StringBuilder helpers of the generated toString bodies (ArticleContentState). */
object StringUtils {
    /** Appends [first], [firstLabel], [second] and [secondLabel] to [builder] in that order. */
    fun appendValues(builder: StringBuilder, first: Int, firstLabel: String, second: Int, secondLabel: String) {
        builder.append(first)
        builder.append(firstLabel)
        builder.append(second)
        builder.append(secondLabel)
    }
}
