package formstate

/** What a form's text row shows: the entered [text], its length limit, line count, label and hint. */
data class TextInputState(
    val text: String? = null,
    val maxLength: Int = 0,
    val lines: Int = 1,
    val label: String? = null,
    val hint: String? = null,
)
