/*
 * Adds the account tab's rows to a lazy list. Each cell in the view state's elements becomes one
 * item, and the cell's type picks the row that draws it. Every row sends its clicks back through
 * the same onAction callback.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.account.cells.AccountCell
import app.account.cells.AccountTypeUpgradeCell
import app.account.cells.Header
import app.account.cells.LocationPicker
import app.account.cells.NavigationCell
import app.account.cells.SectionHeader
import cells.CellType
import com.alleria.account.core.impl.main.AccountMainAction
import com.alleria.account.core.impl.main.AccountMainViewState

/** The account tab's rows, one per cell of [viewState], each drawn by its row composable. */
fun LazyListScope.accountItems(viewState: AccountMainViewState, onAction: (AccountMainAction) -> Unit) {
    // Rows follow the order of elements, one item per cell. An empty elements list adds no rows.
    items(viewState.elements) { cell: AccountCell ->
        when (cell) {
            is Header -> OrganizationRow(cell, onAction)
            is NavigationCell -> AccountTypeLabel(cell, onAction)
            is SectionHeader -> SectionTitle(cell)
            is AccountTypeUpgradeCell -> UpgradeStatusRow(cell, onAction)
            // Divider is matched by equality, not by an is-check. Its row draws only a line and
            // sends no actions.
            AccountCell.Divider -> HorizontalDivider()
            // The workplace picker; its add row does what the add-employer row does.
            is LocationPicker -> LocationPickerCards.LocationPickerCard(
                cell,
                onAction,
                { onAction(AccountMainAction.NavigationCellClicked(NavigationCell(CellType.ADD_EMPLOYER))) },
                Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp),
            )
        }
    }
}
