@file:OptIn(ExperimentalComposeUiApi::class)

package app.zalrotec

import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalAutofill
import androidx.compose.ui.platform.LocalAutofillTree

/**
 * Registers the field with the platform autofill for [autofillTypes]: a filled value goes to
 * [onFill]; autofill is requested while the field is focused and cancelled when it loses focus.
 */
fun Modifier.autofill(autofillTypes: List<AutofillType>, onFill: (String) -> Unit): Modifier = composed {
    val autofill = LocalAutofill.current
    val node = remember(autofillTypes, onFill) { AutofillNode(autofillTypes = autofillTypes, onFill = onFill) }
    LocalAutofillTree.current += node
    this
        .onGloballyPositioned { node.boundingBox = it.boundsInWindow() }
        .onFocusChanged { state ->
            autofill?.run { if (state.isFocused) requestAutofillForNode(node) else cancelAutofillForNode(node) }
        }
}
