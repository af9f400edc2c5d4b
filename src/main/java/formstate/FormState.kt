package formstate

/**
 * How a chat form is laid out (FormStateReducer): margins, the column and row counts, the spacing
 * between rows, and whether the form is read-only and visible.
 */
data class FormLayout(
    val marginTop: Int,
    val marginRight: Int,
    val marginBottom: Int,
    val marginLeft: Int,
    val columns: Int,
    val rows: Int,
    val spacing: Int,
    val readOnly: Boolean,
    val visible: Boolean,
)

/**
 * What a chat form shows: its layout, one row per field ([items]), the header and footer callbacks,
 * the callback told when the displayed fields change, the displayed values by field and the title.
 * FormStateReducer builds it from FormState() by copies.
 */
data class FormState(
    val layout: FormLayout? = null,
    val items: List<FormRowItem> = emptyList(),
    val header: (Any?) -> Unit = {},
    val footer: (Any?) -> Unit = {},
    val onFormDisplayedFieldsChanged: (Any?, Any?) -> Unit = { _, _ -> },
    val mapOfDisplayedForm: Map<String, Any?> = emptyMap(),
    val title: String = "",
)

/** One row of a chat form: a text entry, an info entry or a choice. */
sealed interface FormRowItem

/**
 * A text-entry row: [onStateChanged] gets each edit (FieldValueUpdater writes it back to the field);
 * [inputType] is the Android input type of the entry.
 */
data class TextRowItem(
    val onStateChanged: (TextInputState) -> Any,
    val state: TextInputState = TextInputState(),
    val inputType: Int = android.text.InputType.TYPE_CLASS_TEXT,
) : FormRowItem

/** What an info row shows: a title and subtitle over the entered value. */
data class InfoRowState(
    val title: String? = null,
    val subtitle: String? = null,
    val value: String? = null,
)

/**
 * An info-entry row: its state and its callbacks, in the order FormStateReducer passes them
 * ([onStateChanged] writes an edit back to the field).
 */
data class InfoRowItem(
    val state: InfoRowState,
    val onFirstAction: (Any?) -> Unit,
    val onSecondAction: (Any?) -> Unit,
    val onStateChanged: (InfoRowState) -> Any,
    val onFocusAction: (Any?) -> Unit,
) : FormRowItem

/**
 * A choice row: its state and its callbacks, in the order FormStateReducer passes them
 * ([onStateChanged] writes the picked options back to the field).
 */
data class ChoiceRowItem(
    val state: ChoiceState,
    val onFirstAction: (Any?) -> Unit,
    val onSecondAction: (Any?) -> Unit,
    val onStateChanged: (ChoiceState) -> Any,
    val onFocusAction: (Any?) -> Unit,
    val onChoiceAction: (Any?) -> Unit,
) : FormRowItem
