package app.input

/** A text field's state whose layout builds ItemSizeMessage's default (type 2) message. */
interface FieldState {
    val layout: Any?
}
