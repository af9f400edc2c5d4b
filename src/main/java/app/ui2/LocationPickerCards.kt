/*
 * Draws the account tab's workplace card: one row per employer entry of the LocationPicker cell,
 * then a fixed row for adding a workplace. Taps are passed up as callbacks, and which workplace is
 * selected comes from the cell.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.account.cells.LocationPicker
import app.theme.currentSteel
import app.theme.currentTeal
import com.alleria.account.core.impl.R
import com.alleria.account.core.impl.main.AccountMainAction
import com.alleria.account.core.impl.main.EmployerVO
import com.alleria.account.core.impl.main.HandleLocationClick
import scaffold.LabeledActionItem

/** The workplace picker of the account tab (the LocationPicker cell). */
object LocationPickerCards {

    /**
     * A card listing the user's workplaces (the selected one in bold); a tap on one sends
     * HandleLocationClick with its location id to [onLocationClick]. A last row adds a workplace
     * ([onAddClick]).
     */
    @Composable
    @JvmStatic
    fun LocationPickerCard(
        cell: LocationPicker,
        onLocationClick: (AccountMainAction) -> Unit,
        onAddClick: () -> Any?,
        modifier: Modifier,
    ) {
        Card(modifier = modifier) {
            Column {
                // Entries that are not EmployerVO are skipped, and order is kept. The selected
                // employer gets the steel tint and bold text, the rest teal and normal. A tap
                // sends HandleLocationClick with that employer's location id, whether or not it is
                // already selected.
                cell.employerVOs.filterIsInstance<EmployerVO>().forEach { employer ->
                    LabeledActionItem(
                        icon = employer.iconResId,
                        label = employer.location.displayName,
                        onClick = { onLocationClick(HandleLocationClick(employer.location.id)) },
                        details = null,
                        tint = if (employer.isSelected) currentSteel() else currentTeal(),
                        fontWeight = if (employer.isSelected) FontWeight.Bold else FontWeight.Normal,
                    )
                }
                // Always added last, so a cell with no employers still shows this single add row.
                LabeledActionItem(
                    icon = R.drawable.ic_workplace,
                    label = stringResource(R.string.account_add_employer_title),
                    onClick = { onAddClick() },
                    details = null,
                    tint = currentTeal(),
                    fontWeight = FontWeight.Normal,
                )
            }
        }
    }
}
