/*
 * Wraps an outlined single-line field and registers it with Compose's autofill so the system can
 * fill it. One autofill node per list of types is kept across recompositions. The field's layout
 * keeps the node's window bounds current, and focus changes start or cancel an autofill request,
 * but only when types were given. A filled value reaches the same callback as typing, so callers
 * need no separate fill path.
 */
package components

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalAutofill
import androidx.compose.ui.platform.LocalAutofillTree
import androidx.compose.ui.text.input.VisualTransformation
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * The one-line text field of the forms (FormFields' card number and expiry date): [placeholder]
 * while empty, the text shown through [visualTransformation], focus driven by [focusRequester].
 * While focused it offers the system autofill for [autofillTypes]; a filled value goes to
 * [onValueChange] like a typed one.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun AppTextField(
    placeholder: String,
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    focusRequester: FocusRequester = remember { FocusRequester() },
    autofillTypes: ImmutableList<AutofillType> = persistentListOf(),
) {
    // Nullable where the platform offers no autofill; the calls below use ?. so the field still
    // works then.
    val autofill = LocalAutofill.current
    // Keyed on autofillTypes: recomposition with the same list reuses the node, and a different
    // list builds a new one. The onFill handler is the onValueChange of the composition that built
    // the node.
    val autofillNode = remember(autofillTypes) { AutofillNode(autofillTypes = autofillTypes, onFill = onValueChange) }
    // Runs on every composition. The tree stores nodes by their id, so adding the same remembered
    // node again replaces its own entry instead of adding another.
    LocalAutofillTree.current += autofillNode
    // The modifier chain attaches the focus requester first, then records bounds after each
    // layout, then listens for focus. The bounds are what the autofill request uses to place its
    // offer on screen.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .focusRequester(focusRequester)
            .onGloballyPositioned { autofillNode.boundingBox = it.boundsInWindow() }
            .onFocusChanged { focus ->
                if (autofillTypes.isNotEmpty()) {
                    // Gaining focus asks for autofill and losing it cancels the pending request;
                    // with an empty type list neither call is made.
                    if (focus.isFocused) autofill?.requestAutofillForNode(autofillNode) else autofill?.cancelAutofillForNode(autofillNode)
                }
            },
        placeholder = { Text(placeholder) },
        singleLine = true,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        visualTransformation = visualTransformation,
    )
}
