package app.conversation2

import formfields.TextFormField
import formstate.TextInputState

// mode 0 writes the entered text back to the field, any other mode builds the input state from the field
class FieldValueUpdater(val field: TextFormField, val mode: Int) : (TextInputState) -> Any {
  /**
   * The built state's maxLength is clamped to 0 or more, so a field maxLength of -1 becomes 0.
   */
  override fun invoke(p1: TextInputState): Any = when (mode) {
    // Null entered text is stored as an empty string, never as null.
    0 -> field.copy(value = p1.text ?: "")
    else -> TextInputState()
      .copy(maxLength = maxOf(0, field.maxLength))
      .copy(lines = field.lines)
      .copy(label = field.label)
      .copy(hint = field.hint)
      .copy(text = field.value)
  }
}
