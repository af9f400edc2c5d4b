package app.dropdown

import androidx.compose.runtime.MutableState
import kotlinx.collections.immutable.ImmutableList

/**
 * The tap on a dropdown entry (app/citysearch ScreenContentLambda, the dropdown list): reports the
 * entry's value at [index] of [optionsForSelection] through [onAction], shows it in [selected] and
 * closes the menu ([expanded] = false), as FormFields' dropdownField does.
 */
class DropdownItemAction(
    private val optionsForSelection: ImmutableList<String>,
    private val index: Int,
    private val onAction: (Any?) -> Unit,
    private val selected: MutableState<*>,
    private val expanded: MutableState<*>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val value = optionsForSelection.getOrNull(index) ?: return
        onAction(value)
        (selected as MutableState<Any?>).value = value
        (expanded as MutableState<Any?>).value = false
    }
}
