/*
 * Draws the address confirmation card from an AddressViewState and passes every click to the given
 * action handler. AddressScreen puts the body and buttons in a bordered card whose border is the
 * primary colour while loading and the outline colour otherwise. AddressContent puts the same body
 * and buttons on an ElevatedSurface, with a header and a footer.
 */
package addressupdate

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.unit.dp
import app.ui.layout.ElevatedSurface
import com.alleria.models.api.profile.Address

// Sample address
val address = Address("123 Bankai St", null, "Soul Society City", "NY", "55403", "Rukia", "Kuchiki", false, false, false)

@Composable
fun AddressScreen(
    viewState: AddressViewState,
    actionHandler: (ViewAction) -> Unit
) {
    // Border colour depends on the loading state
    val backgroundMonochrome = if (viewState.isLoading) {
        MaterialTheme.colorScheme.primary
    } else {
        MaterialTheme.colorScheme.outline
    }

    Column {
        // Merged semantics make accessibility services read the card as one node. The Int passed
        // to RoundedCornerShape is a percentage, so the corner radius is 16 percent of the card's
        // size.
        Card(
            modifier = Modifier.semantics(mergeDescendants = true) {},
            shape = RoundedCornerShape(16),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
            border = BorderStroke(1.dp, backgroundMonochrome),
        ) {
            AddressBody(viewState, actionHandler)
            AddressButtons(viewState, actionHandler)
        }
    }
}

@Composable
fun AddressContent(
    viewState: AddressViewState,
    actionHandler: (ViewAction) -> Unit,
    modifier: Modifier = Modifier
) {
    ElevatedSurface(
        content = {
            AddressBody(viewState, actionHandler)
            AddressButtons(viewState, actionHandler)
        },
        modifier = modifier,
        header = { AddressHeader(viewState, actionHandler) },
        footer = { AddressFooter(viewState) },
    )
}
