package formstate

import statebuilder.StateBuilder

/** The current value of one form field, by the field's id. */
data class FieldValue(val id: String, val value: String)

/** The values of a form's fields, with the form's page, page size and field total. */
data class FieldValuesState(
    val page: Int,
    val pageSize: Int,
    val total: Int,
    val values: List<FieldValue>,
)

/** The form values as the builder holds them (FieldStateMapper mode 0). */
class FieldValuesModel(builder: StateBuilder) {
    val state: FieldValuesState = builder.state as FieldValuesState
}
