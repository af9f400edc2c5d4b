package app.citysearch

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue

// The handlers ScreenContentLambda remembers for its search field (kind 0) and code entry (kind 3),
// with the behaviour CitySearchScreen gives its own field.

/**
 * The keyboard's Done action. Search field (kind 0): a non-blank text is searched as it stands
 * (keyboard hidden, focus cleared, HandleCityRowClick). Code entry (kind 3): keyboard hidden, focus
 * cleared, the entered code reported through onAction.
 */
class SearchKeyboardActions private constructor(
    private val keyboard: SoftwareKeyboardController,
    private val focusManager: FocusManager,
    private val state: MutableState<*>,
    private val onAction: (Any?) -> Unit,
    private val search: Boolean,
) : (KeyboardActionScope) -> Unit {
    /** Code entry (kind 3). */
    constructor(keyboard: SoftwareKeyboardController, focusManager: FocusManager, state: MutableState<String>, onAction: (Any?) -> Unit) :
        this(keyboard, focusManager, state, onAction, false)

    /** Search field (kind 0). */
    constructor(onAction: (Any?) -> Unit, state: MutableState<TextFieldValue>, focusManager: FocusManager, keyboard: SoftwareKeyboardController) :
        this(keyboard, focusManager, state, onAction, true)

    override fun invoke(scope: KeyboardActionScope) {
        if (search) {
            val text = (state.value as TextFieldValue).text
            if (text.isBlank()) return
            keyboard.hide()
            focusManager.clearFocus()
            onAction(HandleCityRowClick(text))
        } else {
            keyboard.hide()
            focusManager.clearFocus()
            onAction(state.value)
        }
    }
}

/** The search field's edit (kind 0): keeps the new value and reloads the suggestions for its text. */
class SearchInputHandler(
    private val state: MutableState<TextFieldValue>,
    private val onAction: (Any?) -> Unit,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val field = value as TextFieldValue
        state.value = field
        onAction(HandleSearchValueChange(field.text))
    }
}

/** The search field's clear button (kind 0): empties the field and reloads for the empty text. */
class SearchActionHandler(
    private val state: MutableState<TextFieldValue>,
    private val onAction: (Any?) -> Unit,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        state.value = TextFieldValue()
        onAction(HandleSearchValueChange(""))
    }
}

/** Whether the search button is enabled (kind 0): the field holds a non-blank text. */
class SearchInputCondition(
    private val state: MutableState<TextFieldValue>,
    private val kind: Int,
) : () -> Boolean {
    override fun invoke(): Boolean = state.value.text.isNotBlank()
}
