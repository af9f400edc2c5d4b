/*
 * Renders the statements list from a ViewState and reports taps to the caller through onAction as
 * StatementsListEntryPoint actions. The title is always drawn. Everything below it depends on
 * whether the state is already Content. StatementsScreen maps each cell to a header text or a
 * StatementRow. StatementRow gives item and group rows the same clickable look.
 */
package screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.coordinator.ViewState
import com.alleria.account.statements.impl.R
import com.alleria.account.statements.impl.list.Content
import com.alleria.account.statements.impl.list.HandleStatementClick
import com.alleria.account.statements.impl.list.HandleStatementGroupClick
import com.alleria.account.statements.impl.list.HeaderElement
import com.alleria.account.statements.impl.list.StatementCellElement.StatementGroupElement
import com.alleria.account.statements.impl.list.StatementCellElement.StatementItemElement
import com.alleria.account.statements.impl.list.StatementsListEntryPoint

/**
 * The statements list (StatementsListFragment): a spinner until the view model's first Content, then
 * its cells in order: header lines (the year, or the "previously" line), one row per statement (a tap
 * asks for that statement) and one row per earlier year (a tap opens that year). With no statements a
 * line says so.
 */
@Composable
fun StatementsScreen(state: ViewState, onAction: (StatementsListEntryPoint) -> Unit) {
    Column(modifier = Modifier.fillMaxSize().safeDrawingPadding()) {
        Text(
            text = stringResource(R.string.statements_list_title),
            modifier = Modifier.padding(16.dp),
            style = MaterialTheme.typography.titleLarge,
        )
        // Past this check the state is smart-cast to Content, so the lines below can read its
        // fields directly.
        if (state !is Content) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
            // Leaves only the Column lambda, so the title stays above the spinner and no list is
            // composed.
            return@Column
        }
        // The empty message does not replace the list. The LazyColumn below is still composed
        // under it.
        if (state.noStatements) {
            Text(text = stringResource(R.string.statements_list_empty), modifier = Modifier.padding(16.dp))
        }
        LazyColumn(modifier = Modifier.fillMaxWidth()) {
            // Cells of any other type match the empty else branch and draw nothing.
            items(state.statementCellElements) { cell ->
                when (cell) {
                    is HeaderElement -> Text(
                        text = cell.resId?.let { stringResource(it) } ?: cell.title,
                        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
                        style = MaterialTheme.typography.titleSmall,
                    )
                    is StatementItemElement -> StatementRow("${cell.monthName} ${cell.year}") {
                        // The click sends the Content's isBusiness flag along with the tapped
                        // cell.
                        onAction(HandleStatementClick(cell, state.isBusiness))
                    }
                    is StatementGroupElement -> StatementRow(cell.year) {
                        onAction(HandleStatementGroupClick(cell))
                    }
                    else -> {}
                }
            }
        }
    }
}

/**
 * Draws one full-width tappable line followed by a divider.
 */
@Composable
private fun StatementRow(text: String, onClick: () -> Unit) {
    // clickable comes before padding, so the padded area also takes the tap.
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp),
        style = MaterialTheme.typography.bodyLarge,
    )
    // Statement and year rows each end with a divider. Headers use Text directly and get none.
    HorizontalDivider()
}
