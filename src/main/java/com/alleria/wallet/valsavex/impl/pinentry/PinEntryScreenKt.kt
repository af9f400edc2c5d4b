/*
 * Renders the PIN entry bottom sheet, with a blocking progress dialog on top whenever the view
 * state reports loading. The sheet holds a Forage PIN field wrapped in an AndroidView. User input
 * leaves this code only as PinEntryEvent values passed to the action handler. The field hands over
 * its view once when it is created. It then reports PinComplete when the text reaches four
 * characters. The sheet's close callback reports CloseClicked.
 */
package com.alleria.wallet.valsavex.impl.pinentry

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.DialogProperties
import bottomsheet.BottomSheetLayout
import androidx.compose.ui.window.Dialog as BasicDialog
import android.text.Editable
import android.text.TextWatcher
import com.alleria.wallet.valsavex.impl.R
import com.joinforage.forage.android.ui.ForagePINEditText as ForagePinEditText
import util.getStringRes

@Composable
fun PinEntryContent(
    viewState: ValsaVexPinEntryViewState,
    actionHandler: (PinEntryEvent) -> Unit
) {
    val showHelperText = remember { mutableStateOf(false) }

    // Blocking dialog shown while a request is in flight.
    if (viewState.isLoading) {
        // The empty dismiss callback and disabled back and outside-tap dismissal mean the dialog
        // goes away only when a later recomposition sees isLoading as false.
        BasicDialog(
            onDismissRequest = {},
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false
            ),
            content = { CircularProgressIndicator() }
        )
    }

    BottomSheetLayout(
        true,
        {
            PinEntryField(
                onValueChange = { showHelperText.value = true },
                onEvent = actionHandler,
                modifier = Modifier
            )
        },
        { actionHandler(ValsaVexPinEntryBottomSheetAction.CloseClicked) },
        null
    )
}

@Composable
fun PinEntryField(
    onValueChange: (String) -> Unit,
    onEvent: (PinEntryEvent) -> Unit,
    modifier: Modifier
) {
    // The label is resolved during composition and set in both factory and update, so the
    // accessibility text follows recomposition instead of keeping the value from view creation.
    val labelText = getStringRes(R.string.ebt_cash_pin_entry_edit_text_label)
    AndroidView(
        modifier = modifier,
        factory = { context ->
            ForagePinEditText(context).also { view ->
                view.contentDescription = labelText
                // The factory runs once per created view, so the handler gets the view before any
                // text is typed; if the AndroidView is recreated, a new SetForagePinEditText is
                // sent with the new instance.
                onEvent(SetForagePinEditText(view))
                // The PIN stays in the field; a complete 4-digit PIN is reported once per entry.
                view.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                    override fun afterTextChanged(s: Editable?) {
                        onValueChange(s?.toString().orEmpty())
                        // Only the length is checked, so typing 1, 2, 3, 4 fires at the fourth
                        // digit, and deleting one digit and typing another fires PinComplete
                        // again.
                        if (s?.length == 4) onEvent(ValsaVexPinEntryBottomSheetAction.PinComplete)
                    }
                })
            }
        },
        update = { view ->
            view.contentDescription = labelText
        }
    )
}
