/*
 * Holds the chosen percent, null for none, and the labelled options.
 */
package app.ui.compose2

import app.coordinator.ViewState
import kotlinx.collections.immutable.ImmutableList

data class PercentSelectionViewState(
    val selectedPercent: Int?,
    val percentages: ImmutableList<Pair<String, Int>>,
) : ViewState
