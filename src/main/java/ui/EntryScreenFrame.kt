/*
 * Shares one layout across the single-form entry screens. EntryScreenFrame places a top row of
 * optional icons, a scrolling headline and fields area, and a continue button. EntryField supplies
 * each text field inside the frame's fields slot. Callers such as the card entry screen own the
 * field state and decide continueEnabled; the frame keeps no state beyond its scroll position.
 */
package ui

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui.buttons.PrimaryButton
import app.ui3.BodyText
import app.ui3.HeadlineText
import com.alleria.uberprocard.R

/**
 * The frame of the single-form entry screens (name, email, card number): a top row with a back
 * button (when [onBack] is given) and a close button (when [onClose] is given), the headline,
 * an optional subtitle, the [fields], and a continue button pinned above the keyboard.
 */
@Composable
internal fun EntryScreenFrame(
    title: String,
    subtitle: String?,
    onBack: (() -> Unit)?,
    onClose: (() -> Unit)?,
    continueEnabled: Boolean,
    onContinue: () -> Unit,
    fields: @Composable () -> Unit,
) {
    // Status bar, navigation bar and IME padding together keep the whole frame, including the
    // continue button, clear of the system bars and the on-screen keyboard.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsPadding()
            .imePadding(),
    ) {
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp)) {
            // A null onBack removes the back button rather than disabling it; the close button
            // below follows the same rule.
            if (onBack != null) {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.entry_back))
                }
            }
            // The weighted spacer pushes the close button to the right edge whether or not a back
            // button is present.
            Spacer(Modifier.weight(1f))
            if (onClose != null) {
                IconButton(onClick = onClose) {
                    Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.close))
                }
            }
        }
        // weight(1f) gives this column the height between the top row and the button, and it
        // scrolls when the fields do not fit, as when the keyboard takes space.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp),
        ) {
            Spacer(Modifier.height(16.dp))
            HeadlineText(text = title)
            if (subtitle != null) {
                Spacer(Modifier.height(8.dp))
                BodyText(text = subtitle)
            }
            Spacer(Modifier.height(24.dp))
            // The caller's fields come last, 24dp below the headline or the subtitle.
            fields()
        }
        // A disabled button ignores taps. The keyboard action goes through EntryField's separate
        // onImeAction instead, so the card entry screen's shared handler checks completeness
        // itself.
        PrimaryButton(
            text = stringResource(R.string.continue_text),
            onClick = onContinue,
            modifier = Modifier.padding(16.dp),
            enabled = continueEnabled,
        )
    }
}

/**
 * One labelled single-line field of an entry screen; [error] is shown under it and marks it as
 * wrong. The keyboard's done/next action runs [onImeAction].
 */
@Composable
internal fun EntryField(
    value: String,
    onValueChange: (String) -> Unit,
    @StringRes labelRes: Int,
    keyboardType: KeyboardType,
    imeAction: ImeAction,
    onImeAction: () -> Unit,
    error: String? = null,
) {
    // isError and the supporting text both follow error. With null, the field is plain and has no
    // text beneath it. With any string, the field takes the error style and shows that string in
    // the error colour. onAny sends done, next or any other IME action to onImeAction alike.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        label = { Text(stringResource(labelRes)) },
        singleLine = true,
        isError = error != null,
        supportingText = error?.let { { Text(it, color = MaterialTheme.colorScheme.error) } },
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction),
        keyboardActions = KeyboardActions(onAny = { onImeAction() }),
    )
}
