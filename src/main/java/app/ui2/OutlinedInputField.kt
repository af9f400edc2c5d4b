package app.ui2

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction

/**
 * An outlined text field (InputFields): [onValueChange] gets each new text, the keyboard's Done
 * key calls [onSubmit], the trailing close icon clears the text and calls [onCancel]. [hintText]
 * is the placeholder; [fullyRounded] is the field's modifier.
 */
@Composable
fun OutlinedInputField(
    onValueChange: (String) -> Unit,
    label: @Composable () -> Unit,
    fullyRounded: Modifier,
    hintText: String,
    onSubmit: () -> Unit,
    onCancel: () -> Unit,
) {
    var text by remember { mutableStateOf("") }
    OutlinedTextField(
        value = text,
        onValueChange = {
            text = it
            onValueChange(it)
        },
        modifier = fullyRounded,
        label = label,
        placeholder = { Text(hintText) },
        trailingIcon = {
            IconButton(onClick = {
                text = ""
                onCancel()
            }) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        },
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { onSubmit() }),
    )
}
