/*
 * Builds a new FormState from layout numbers, header, footer, change callback, displayed-form map
 * and title, turning each text, info or choice field into a row item. Text and choice rows seed
 * their state from the field and get an updater that returns an edited copy of the field.
 */
package app.conversation2

import choicecallbacks.ChoiceCallbacks
import fieldcallbacks.FieldCallbacks
import formfields.ChoiceFormField
import formfields.FormField
import formfields.InfoFormField
import formfields.TextFormField
import formstate.ChoiceRowItem
import formstate.ChoiceState
import formstate.FormLayout
import formstate.FormState
import formstate.InfoRowItem
import formstate.InfoRowState
import formstate.TextInputState
import formstate.TextRowItem
import rowcallbacks.RowCallbacks

class FormStateReducer(
  val items: List<FormField>, val header: (Any?) -> Unit, val footer: (Any?) -> Unit, val onFieldsChanged: (Any?, Any?) -> Unit, val displayedForm: Map<String, Any?>, val title: String,
  val marginTop: Int, val marginRight: Int, val marginBottom: Int, val marginLeft: Int,
  val columns: Int, val rows: Int, val spacing: Int,
  val readOnly: Boolean, val visible: Boolean
  ) : (FormState) -> FormState {

  /**
   * p1 is never read: the result starts from a default FormState, so nothing from the previous
   * state survives.
   */
  override operator fun invoke(p1: FormState): FormState = FormState().copy(
    layout = FormLayout(marginTop, marginRight, marginBottom, marginLeft, columns, rows, spacing, readOnly, visible)
  ).copy(
    items = items.mapNotNull {
      // Only the three known field kinds give rows; mapNotNull drops the null from any other kind.
      when (it) {
        is TextFormField -> {
          // Mode 1 fills the input from the field, clamping a negative max length to zero.
          val row = TextRowItem(onStateChanged = FieldValueUpdater(it, 0))
          // Android input types: text with capitalised words and no suggestions for the requester name,
          // text with capitalised sentences otherwise
          row.copy(state = FieldValueUpdater(it, 1)(row.state) as TextInputState)
            .copy(inputType = if (it.key == "dataCapture.systemField.requester.name") 532481 else 16385)
        }
        is InfoFormField -> {
          val row = InfoRowItem(InfoRowState(), RowCallbacks(1), RowCallbacks(2), FieldCallbacks(it, 29), RowCallbacks(16))
          row.copy(
            state = InfoRowState()
              .copy(title = it.title)
              .copy(subtitle = it.subtitle)
              .copy(value = it.value)
          )
        }
        is ChoiceFormField -> {
          val row = ChoiceRowItem(ChoiceState(), RowCallbacks(3), RowCallbacks(4), SectionFieldsUpdater(it, 0), RowCallbacks(16), ChoiceCallbacks(17))
          // Mode 1 seeds options and selection from the field; the mode 0 callback keeps only
          // field options whose ids the new state selects.
          row.copy(state = SectionFieldsUpdater(it, 1)(row.state) as ChoiceState)
        }
        else -> null
      }
    }.toList()
  ).copy(
    header = header
  ).copy(
    footer = footer
  ).copy(
    onFormDisplayedFieldsChanged = onFieldsChanged
  ).copy(
    mapOfDisplayedForm = displayedForm
  ).copy(
    title = title
  )
}
