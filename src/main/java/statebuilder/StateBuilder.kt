package statebuilder

/**
 * A builder for one of the chat screens' models: the caller sets [state] and hands the builder to the
 * model's constructor; [kind] tells which model it builds (12: FieldValuesModel).
 */
class StateBuilder(val kind: Int) {
    var state: Any? = null
}
