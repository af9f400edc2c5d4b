/*
 * Renders the date-of-birth step from a DobEntryViewState and sends every user input to
 * actionHandler as a DobEntryAction; the screen itself checks nothing. The field shows
 * state.digits and reports each edit as DateOfBirthChanged, so the text only changes once the view
 * model writes new digits back into the state. Whether Continue is enabled and whether the close
 * button appears both come from the state.
 */
package screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.coordinator.ViewState
import com.alleria.wallet.onboarding.impl.R
import dobentryflow.DateOfBirthChanged
import dobentryflow.DobBackClicked
import dobentryflow.DobCloseClicked
import dobentryflow.DobContinueClicked
import dobentryflow.DobEntryAction
import dobentryflow.DobEntryViewState

/**
 * The wallet onboarding's date-of-birth screen: back (and close when [model] says so), the title,
 * one field for the date as MMDDYYYY digits, and Continue once the digits form a date. [model] must
 * be a DobEntryViewState; every input goes to [actionHandler].
 */
@Composable
fun DobEntryScreen(model: ViewState, actionHandler: (DobEntryAction) -> Unit) {
    // The cast throws ClassCastException for any other ViewState.
    val state = model as DobEntryViewState
    Column(modifier = Modifier.fillMaxSize().safeDrawingPadding().padding(16.dp)) {
        Row(modifier = Modifier.fillMaxWidth()) {
            IconButton(onClick = { actionHandler(DobBackClicked) }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.dob_entry_back))
            }
            Spacer(modifier = Modifier.weight(1f))
            // The close button appears only when showClose is set, while back is always shown.
            if (state.showClose) {
                IconButton(onClick = { actionHandler(DobCloseClicked) }) {
                    Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.dob_entry_close))
                }
            }
        }
        Text(stringResource(R.string.dob_entry_title), style = MaterialTheme.typography.headlineSmall)
        Text(
            stringResource(R.string.dob_entry_description),
            style = MaterialTheme.typography.bodyMedium,
            modifier = Modifier.padding(top = 8.dp),
        )
        // The value comes from the state, not from local state, so typed text shows up only after
        // the handler updates digits. The number keyboard is just a hint: text entered by other
        // means, such as pasting, still reaches DateOfBirthChanged unfiltered.
        OutlinedTextField(
            value = state.digits,
            onValueChange = { actionHandler(DateOfBirthChanged(it)) },
            label = { Text(stringResource(R.string.dob_entry_hint)) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
        )
        // The weighted spacer takes the free height and pushes Continue to the bottom of the
        // screen.
        Spacer(modifier = Modifier.weight(1f))
        // The tap carries no digits, so whoever handles DobContinueClicked has to read the date
        // from its own state.
        Button(
            onClick = { actionHandler(DobContinueClicked) },
            enabled = state.isContinueEnabled,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(stringResource(R.string.dob_entry_continue))
        }
    }
}
