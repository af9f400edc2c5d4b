package fieldcallbacks

import formfields.InfoFormField
import formstate.InfoRowState

/**
 * Writes an info row's edit back to its field (FormStateReducer kind 29, like FieldValueUpdater mode
 * 0 for text rows): the field with the row's value, a null value stored as an empty string.
 */
class FieldCallbacks(val field: InfoFormField, val kind: Int) : (InfoRowState) -> Any {
    override fun invoke(p1: InfoRowState): Any = field.copy(value = p1.value ?: "")
}
