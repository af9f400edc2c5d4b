package extensions

/**
 * The action when this flag is set, else null: a screen passes the result where an absent action
 * hides the control (a close icon shown only when closing is allowed).
 */
fun Boolean.optionalAction(action: () -> Unit): (() -> Unit)? = if (this) action else null
