package formfields

/**
 * One field of a form the chat back end sends into a conversation (app.conversation2 FieldStateMapper,
 * FormStateReducer): a text entry, an e-mail/info entry or a choice from options, each with its id.
 */
sealed class FormField {
    abstract val id: String
}

/** A free-text field: [key] names the back end's field, [value] is what the user typed. */
data class TextFormField(
    override val id: String,
    val key: String,
    val label: String,
    val hint: String,
    val maxLength: Int,
    val lines: Int,
    val value: String,
) : FormField()

/** A field shown as a title and subtitle over its entered [value]. */
data class InfoFormField(
    override val id: String,
    val title: String,
    val subtitle: String,
    val value: String,
) : FormField()

/** A field answered by picking among [options]; [selected] holds the picked ones. */
data class ChoiceFormField(
    override val id: String,
    val label: String,
    val hint: String,
    val options: List<FieldOption>,
    val selected: List<FieldOption>,
) : FormField()

/** One option of a [ChoiceFormField]. */
data class FieldOption(val id: String, val label: String)
