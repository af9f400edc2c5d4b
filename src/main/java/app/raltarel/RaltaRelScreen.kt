/*
 * Shows two address cards and two buttons, and turns each button press into an AddressFormEvent
 * for the caller's onAction. The state's isLoading flag drives both the buttons' enabled flag and
 * the spinner, so all three change together when the state changes.
 */
package app.raltarel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.alleria.account.updateaddress.impl.R
import com.alleria.models.api.profile.Address

/**
 * The suggested (verified) address next to the one the user typed; either can be saved. The
 * buttons are disabled while the save is in flight.
 */
@Composable
internal fun RaltaRelScreen(state: RaltaRelViewState, onAction: (AddressFormEvent) -> Unit) {
    // Box stacks its children, so the spinner drawn after the column appears on top of it and is
    // centred in the full screen.
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.fillMaxSize().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // viewHeaderRes is a string resource id resolved here, so the state holds ids rather
            // than text.
            Text(text = stringResource(state.viewHeaderRes), style = MaterialTheme.typography.headlineSmall)
            // The message line is optional: a null messageRes leaves the column without it, and
            // the cards move up.
            state.messageRes?.let { Text(text = stringResource(it), style = MaterialTheme.typography.bodyMedium) }
            // The suggested address comes first and the user's own second, in the same order as
            // the two buttons below.
            AddressCard(state.raltaRel)
            AddressCard(state.userEnteredAddress)
            // The primary button always saves state.raltaRel, whatever the user typed.
            Button(
                onClick = { onAction(AddressFormEvent(state.raltaRel)) },
                enabled = !state.isLoading,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(text = stringResource(R.string.use_this_address_button_text))
            }
            // The outlined button saves state.userEnteredAddress unchanged.
            OutlinedButton(
                onClick = { onAction(AddressFormEvent(state.userEnteredAddress)) },
                enabled = !state.isLoading,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(text = stringResource(R.string.keep_my_address))
            }
        }
        // The spinner is added only while loading, so it takes no space otherwise.
        if (state.isLoading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
}

/**
 * A card shows only the address's fullAddress text, padded by 16 dp.
 */
@Composable
private fun AddressCard(address: Address) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Text(text = address.fullAddress, modifier = Modifier.padding(16.dp))
    }
}
