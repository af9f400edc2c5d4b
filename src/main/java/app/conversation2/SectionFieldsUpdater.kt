package app.conversation2

import formfields.ChoiceFormField
import formstate.ChoiceOption
import formstate.ChoiceState

// mode 0 keeps the options picked in the state as the selection, any other mode builds the state from the field
class SectionFieldsUpdater(val section: ChoiceFormField, val mode: Int) : (ChoiceState) -> Any {

  override operator fun invoke(p1: ChoiceState): Any = when (mode) {
    // The result keeps the field's own options in field order, matched by id. Ids that no option
    // has are dropped, and an id picked twice still yields one option.
    0 -> section.copy(
      selected = section.options.filter { option -> p1.selected.map { it.id }.contains(option.id) }
    )
    else -> ChoiceState()
      .copy(hint = section.hint)
      .copy(label = section.label)
      .copy(
        options = section.options.map { ChoiceOption(it.id, it.label) },
      )
      .copy(
        selected = section.selected.map { ChoiceOption(it.id, it.label) }
      )
  }
}
