/*
 * Draws the percent selection screen from a PercentSelectionViewState and reports every user
 * choice through the actionHandler callback. renderScreen fills a ScreenScaffold with a header, a
 * close button and a grid of percent options. Each tap, whether on an option, the enter-amount
 * button or close, is wrapped in SendOutput carrying a PercentSelectionOutput. The composables
 * hold no selection state: the highlight comes only from viewState.selectedPercent, so a new
 * choice shows only after a new view state arrives.
 */
package app.ui.compose2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.ui.layout.ScreenScaffold
import app.ui.layout.HeaderBar
import app.ui.layout.SpacedRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.res.stringResource
import com.alleria.uberprocard.R
import com.alleria.wallet.directdeposit.impl.percentselection.PercentSelectionOutput
import app.ui3.TextComponents.StyledText
import kotlinx.collections.immutable.ImmutableList

/**
 * Renders the percentage selection screen.
 */
@Composable
fun renderScreen(
    viewState: PercentSelectionViewState,
    actionHandler: (PercentSelectionAction) -> Unit,
) {
    // A tap is wrapped as SendOutput(Finish(percent)) and passed to actionHandler; the screen does
    // not change the selection itself.
    ScreenScaffold(
        header = { PercentSelectionHeader(viewState, actionHandler) },
        navigation = { CloseButton(actionHandler) },
        content = {
            renderPercentages(
                percentages = viewState.percentages,
                selectedPercent = viewState.selectedPercent,
                modifier = Modifier.padding(horizontal = 16.dp),
                onSelectPercent = { actionHandler(SendOutput(PercentSelectionOutput.Finish(it))) },
            )
        },
    )
}

/**
 * Draws options only when there are exactly four; any other count, including an empty list,
 * renders nothing. An option is highlighted when its percent equals selectedPercent, so null
 * highlights none and duplicate percents would highlight together.
 */
@Composable
fun renderPercentages(
    percentages: ImmutableList<Pair<String, Int>>,
    selectedPercent: Int?,
    modifier: Modifier,
    onSelectPercent: (Int) -> Unit,
) {
    // The options are laid out as two rows of two
    if (percentages.size == 4) {
        Column(modifier = modifier) {
            SpacedRow {
                // subList(0, 2) takes the first two pairs, e.g. 100% and 75% from the view model's
                // list, and subList(2, 4) below takes the other two.
                percentages.subList(0, 2).forEach { (label, percent) ->
                    renderOption(label, percent, selectedPercent == percent, onSelectPercent)
                }
            }
            Spacer(Modifier.height(16.dp))
            SpacedRow {
                percentages.subList(2, 4).forEach { (label, percent) ->
                    renderOption(label, percent, selectedPercent == percent, onSelectPercent)
                }
            }
        }
    }
}

@Composable
fun renderOption(
    label: String,
    percent: Int,
    selected: Boolean,
    onSelect: (Int) -> Unit,
) {
    // Each pair is the text color and then the background: a selected option shows surface-colored
    // text on primary, and an unselected one shows onSurface text on surface.
    val selectedColors = AppTheme.colors.surface to AppTheme.colors.primary
    val unselectedColors = AppTheme.colors.onSurface to AppTheme.colors.surface
    // First is the text color, second the background color
    val (textColor, backgroundColor) = remember(selected, selectedColors, unselectedColors) {
        // Because remember is keyed on selected and both pairs, it picks again when the selection
        // or the theme colors change.
        if (selected) selectedColors else unselectedColors
    }
    // The whole card is the tap target and reports this option's percent. It has a fixed 82dp
    // height, no elevation and an outline border.
    Card(
        onClick = { onSelect(percent) },
        modifier = Modifier.height(82.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        border = BorderStroke(1.dp, AppTheme.colors.outline),
    ) {
        // background comes before wrapContentSize, so the color fills the whole card while the
        // text is centered inside it.
        StyledText(
            text = label,
            modifier = Modifier
                .fillMaxSize()
                .background(backgroundColor)
                .wrapContentSize(),
            color = textColor,
            textAlign = TextAlign.Center,
        )
    }
}

/** The title over the options and the way to type an amount instead (EnterSpecificAmountClicked). */
@Composable
private fun PercentSelectionHeader(
    viewState: PercentSelectionViewState,
    actionHandler: (PercentSelectionAction) -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.percent_selection_title), style = MaterialTheme.typography.headlineSmall)
        TextButton(onClick = { actionHandler(SendOutput(PercentSelectionOutput.EnterSpecificAmountClicked)) }) {
            Text(stringResource(R.string.percent_selection_enter_amount))
        }
        Spacer(Modifier.height(8.dp))
    }
}

/** The close button of the top bar (CloseClicked). */
@Composable
private fun CloseButton(actionHandler: (PercentSelectionAction) -> Unit) {
    HeaderBar(
        modifier = Modifier.fillMaxWidth(),
        onEndClick = { actionHandler(SendOutput(PercentSelectionOutput.CloseClicked)) },
    )
}
