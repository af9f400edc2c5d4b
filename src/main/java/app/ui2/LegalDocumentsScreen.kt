/*
 * Draws the legal documents screen from the given view state: a header row with a close button and
 * the title, then a scrolling list of the state's documents. Every tap becomes a
 * LoadLegalDocumentsAction and goes to onAction; the composable keeps no state of its own.
 */
package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.coordinator.ViewState
import app.screens.LegalDocumentsViewState
import app.screens.LoadLegalDocumentsAction
import com.alleria.account.core.impl.R

/**
 * The legal documents screen (the name LegalDocumentsFragment calls it by): the title with the
 * close button, then one row per document, each opening that document.
 */
@Composable
fun WithdrawSheetComponents(
    viewState: ViewState,
    onAction: (LoadLegalDocumentsAction) -> Unit,
) {
    // Callers must pass a LegalDocumentsViewState; any other ViewState fails this cast with a
    // ClassCastException.
    val state = viewState as LegalDocumentsViewState
    Column(modifier = Modifier.fillMaxSize()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = { onAction(LoadLegalDocumentsAction.CloseClicked) }) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
            Text(
                text = stringResource(R.string.account_legal_title),
                modifier = Modifier.padding(start = 8.dp),
                style = MaterialTheme.typography.titleLarge,
            )
        }
        // The Column measures the header row first, so this list's fillMaxSize gets only the
        // height left below it.
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // One row per document, in list order and keyed by position; an empty list leaves just
            // the header. A tap sends DocumentClicked with that document.
            items(state.documents) { document ->
                Text(
                    text = document.displayName,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onAction(LoadLegalDocumentsAction.DocumentClicked(document)) }
                        .padding(16.dp),
                    style = MaterialTheme.typography.bodyLarge,
                )
                // Drawn after every row, the last one included.
                HorizontalDivider()
            }
        }
    }
}
