/*
 * Draws the business type picker without holding any state of its own. The current choice is read
 * from the view state, and every tap is sent to handleAction as an event. The radio marks
 * therefore change only when the owner passes in a new BusinessTypeSelectionViewState. The private
 * businessStructureLabel turns each enum value into its string resource for the rows.
 */
package app.ui2

import account.model.BusinessStructure
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.coordinator.ViewState
import app.ui.buttons.PrimaryButton
import businesstype.BusinessTypeBackTapped
import businesstype.BusinessTypeContinueTapped
import businesstype.BusinessTypeSelected
import businesstype.BusinessTypeSelectionEvent
import businesstype.BusinessTypeSelectionViewState
import com.alleria.uberprocard.R

/**
 * The wallet onboarding's business type screen: back arrow, title, one radio row per [BusinessStructure],
 * and Continue, enabled once a structure is picked. Any state other than BusinessTypeSelectionViewState
 * shows nothing picked.
 */
@Composable
fun BusinessTypeSelectionContent(
    state: ViewState,
    handleAction: (BusinessTypeSelectionEvent) -> Unit,
) {
    // A safe cast. When the state has any other type, selected is null, so Continue below is
    // disabled as well.
    val selected = (state as? BusinessTypeSelectionViewState)?.selectedBusinessType
    Column(modifier = Modifier.fillMaxSize().statusBarsPadding().navigationBarsPadding()) {
        IconButton(onClick = { handleAction(BusinessTypeBackTapped) }) {
            Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }
        // weight(1f) gives the title and rows all the height the back arrow and Continue leave, so
        // Continue stays at the bottom.
        Column(modifier = Modifier.weight(1f).padding(horizontal = 16.dp)) {
            Text(text = stringResource(R.string.business_type_selection_title), style = MaterialTheme.typography.headlineSmall)
            Spacer(modifier = Modifier.height(16.dp))
            // Rows follow the enum's declaration order. A new constant gets a row here, but it
            // also needs a branch in businessStructureLabel, whose when has no else.
            for (structure in BusinessStructure.values()) {
                // The whole row is the click target through selectable. Tapping a row that is
                // already selected sends BusinessTypeSelected again.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .selectable(selected = structure == selected, onClick = { handleAction(BusinessTypeSelected(structure)) })
                        .padding(vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // onClick = null leaves the tap to the row's selectable, so one tap sends one
                    // event.
                    RadioButton(selected = structure == selected, onClick = null)
                    Text(text = stringResource(businessStructureLabel(structure)), style = MaterialTheme.typography.bodyLarge)
                }
            }
        }
        // Continue sends no structure, so the handler must take the choice from its own state.
        PrimaryButton(
            text = stringResource(R.string.continue_text),
            onClick = { handleAction(BusinessTypeContinueTapped) },
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            enabled = selected != null,
        )
    }
}

private fun businessStructureLabel(structure: BusinessStructure): Int = when (structure) {
    BusinessStructure.SOLE_PROPRIETOR -> R.string.business_type_sole_proprietor
    BusinessStructure.LLC -> R.string.business_type_llc
    BusinessStructure.CORP -> R.string.business_type_corp
    BusinessStructure.PARTNERSHIP -> R.string.business_type_partnership
}
