package metadata

/** The values typed into one form of a conversation so far, by field position. */
data class FormFieldValues(
    val formId: String,
    val values: MutableMap<Int, String?> = mutableMapOf(),
)
