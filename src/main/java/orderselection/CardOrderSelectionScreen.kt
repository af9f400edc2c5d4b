/*
 * Lets the user choose between activating a card they already hold and ordering a new one, then
 * hands that choice back. The screen keeps the choice in a single saveable state value and passes
 * it to two OptionCard calls. Each card compares its own option with that value to decide how it
 * is drawn, and writes its option back when tapped. The continue button reads the value only when
 * pressed, so the callback gets whatever is selected at that moment.
 */
package orderselection

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.parcel8.CardOrderOption
import app.theme.AppColors
import app.ui.buttons.PrimaryButton
import app.ui3.BodyText
import app.ui3.HeadlineText
import com.alleria.uberprocard.R
import designsystem.CloseIconButton

/**
 * Asks whether the user already has a card to activate or wants one ordered. Continue reports the
 * selected option (activation until the user picks another); close leaves without a choice.
 */
@Composable
fun CardOrderSelectionScreen(
    handleContinue: (CardOrderOption) -> Unit,
    handleCloseClicked: () -> Unit,
) {
    // rememberSaveable keeps the choice when the screen is recreated, for example after a
    // rotation; plain remember would reset it to Activation.
    var selected by rememberSaveable { mutableStateOf(CardOrderOption.Activation) }
    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        // Close sits above the headline and never reads the selection, so leaving discards any
        // pick.
        CloseIconButton(onClick = handleCloseClicked)
        HeadlineText(
            stringResource(R.string.add_card_to_wallet),
            modifier = Modifier.padding(top = 16.dp, bottom = 24.dp),
        )
        // Both cards share the same selected value and onSelect; only option differs, so exactly
        // one card is checked at a time.
        OptionCard(
            title = stringResource(R.string.card_order_selection_activate_title),
            description = stringResource(R.string.card_order_selection_activate_body),
            option = CardOrderOption.Activation,
            selected = selected,
            onSelect = { selected = it },
        )
        Spacer(modifier = Modifier.height(12.dp))
        // With selected = Order, this card gets isSelected true and the first card false.
        OptionCard(
            title = stringResource(R.string.card_order_selection_order_title),
            description = stringResource(R.string.card_order_selection_order_body),
            option = CardOrderOption.Order,
            selected = selected,
            onSelect = { selected = it },
        )
        // weight(1f) takes all the height left in the full-size column, pushing the continue
        // button to the bottom.
        Spacer(modifier = Modifier.weight(1f))
        PrimaryButton(
            text = stringResource(R.string.cmm_continue),
            onClick = { handleContinue(selected) },
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/** One choice: a card with its title and description, outlined and checked when selected. */
@Composable
private fun OptionCard(
    title: String,
    description: String,
    option: CardOrderOption,
    selected: CardOrderOption,
    onSelect: (CardOrderOption) -> Unit,
) {
    // This one flag drives the border width, the border colour and the radio button, so all three
    // change together.
    val isSelected = option == selected
    Card(
        onClick = { onSelect(option) },
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = AppColors.cardBackground),
        border = BorderStroke(if (isSelected) 2.dp else 1.dp, if (isSelected) AppColors.textLink else AppColors.divider),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The text column takes the width left after the radio button and the 12.dp gap, so
            // long descriptions wrap instead of pushing the button off the row.
            Column(modifier = Modifier.weight(1f)) {
                BodyText(title)
                Spacer(modifier = Modifier.height(4.dp))
                BodyText(description, color = AppColors.textSecondary)
            }
            // The radio button calls the same onSelect as the card, so tapping either one picks
            // the same option; picking the current option just writes the same value again.
            RadioButton(selected = isSelected, onClick = { onSelect(option) })
        }
    }
}
