/*
 * Reads each field's displayed text into a FieldValuesState along with the paging numbers, or
 * wraps that state in a FieldValuesModel; a choice field gives its first selected label, or empty
 * when none is selected.
 */
package app.conversation2

import formfields.ChoiceFormField
import formfields.FormField
import formfields.InfoFormField
import formfields.TextFormField
import formstate.FieldValue
import formstate.FieldValuesModel
import formstate.FieldValuesState
import statebuilder.StateBuilder

// mode 0 builds a fresh model, any other mode maps every field to its current value
class FieldStateMapper(val fields: List<FormField>, val page: Int, val pageSize: Int, val total: Int, val mode: Int) : (Any?) -> Any {
  override operator fun invoke(p1: Any?): Any = when (mode) {
    0 -> {
      val builder = StateBuilder(12)
      // The mode 1 copy ignores its argument, so the builder's prior state is simply replaced.
      builder.state = FieldStateMapper(fields, page, pageSize, total, 1)(builder.state) as FieldValuesState
      FieldValuesModel(builder)
    }
    else -> FieldValuesState(page, pageSize, total, fields.map { FieldValue(it.id, when (it) {
      is TextFormField -> it.value
      is InfoFormField -> it.value
      is ChoiceFormField -> it.selected.firstOrNull()?.label ?: ""
    }) })
  }
}
