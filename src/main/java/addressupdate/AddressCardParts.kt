/*
 * Composable parts of the address confirmation card. Each reads an AddressViewState and reports
 * taps through actionHandler as ViewAction values. Header, body, buttons and footer are separate
 * functions so the caller can arrange them. AddressBody is a ColumnScope extension, so it can only
 * be called inside a Column. The only local state is the agreement checkbox. Everything else comes
 * from viewState, and isLoading disables both buttons while the footer shows a progress bar.
 */
package addressupdate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.alleria.account.updateaddress.impl.R

/** Back (when shown) on the left, close (when shown) on the right. */
@Composable
fun AddressHeader(viewState: AddressViewState, actionHandler: (ViewAction) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Back and close are shown independently; the weighted spacer keeps close on the right
        // edge even when back is hidden.
        if (viewState.showBack) {
            TextButton(onClick = { actionHandler(BackClick) }) { Text("‹") }
        }
        Spacer(modifier = Modifier.weight(1f))
        if (viewState.showClose) {
            TextButton(onClick = { actionHandler(CloseClick) }) { Text("✕") }
        }
    }
}

/** Title, explanation and the address itself. */
@Composable
fun ColumnScope.AddressBody(viewState: AddressViewState, actionHandler: (ViewAction) -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // isError switches only the title to the theme's error color; the subtitle and address
        // keep their default colors.
        Text(
            text = stringResource(viewState.titleRes),
            style = MaterialTheme.typography.headlineSmall,
            color = if (viewState.isError) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurface,
        )
        Text(text = stringResource(viewState.subtitleRes), style = MaterialTheme.typography.bodyMedium)
        Text(text = viewState.address.fullAddress, style = MaterialTheme.typography.bodyLarge)
    }
}

/**
 * The primary button confirms the address (after the agreement box is ticked, when it is shown);
 * the secondary one, when the state has it, keeps the address as entered.
 */
@Composable
fun AddressButtons(viewState: AddressViewState, actionHandler: (ViewAction) -> Unit) {
    // Keyed on the address, so the box goes back to unticked whenever a different address arrives;
    // it is plain remember, so it is also lost when the composable leaves composition.
    var agreed by remember(viewState.address) { mutableStateOf(false) }
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        if (viewState.showAgreement) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Checkbox(checked = agreed, onCheckedChange = { agreed = it })
                Text(text = stringResource(R.string.address_agreement_checkbox))
            }
        }
        // The confirmed flag comes from the state's type (Deliverable), not from the checkbox. The
        // button is enabled only when not loading and either no agreement is shown or it is
        // ticked; for example, showAgreement true with the box unticked keeps it disabled.
        Button(
            onClick = { actionHandler(HandlePrimaryButtonClick(viewState.address, viewState is Deliverable)) },
            enabled = !viewState.isLoading && (!viewState.showAgreement || agreed),
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(text = stringResource(viewState.primaryButtontextRes))
        }
        // The secondary button exists only when secondaryButtonTextRes is non-null, and it sends
        // the address with no confirmation flag.
        viewState.secondaryButtonTextRes?.let { secondaryText ->
            OutlinedButton(
                onClick = { actionHandler(HandleSecondaryButtonClick(viewState.address)) },
                enabled = !viewState.isLoading,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(text = stringResource(secondaryText))
            }
        }
    }
}

/** A progress bar while the address is being saved. */
@Composable
fun AddressFooter(viewState: AddressViewState) {
    // Nothing is drawn when not loading, so the footer takes no space then.
    if (viewState.isLoading) {
        LinearProgressIndicator(modifier = Modifier.fillMaxWidth().padding(16.dp))
    }
}
