@file:JvmName("PercentSelectionScreens")

package app.ui.compose2

import androidx.compose.runtime.Composable

/*
 * The percent selection composables of PercentSelectionScreens.kt under the names their Java
 * restart lambdas call (ItemListLambda, ConditionalSectionLambda, StateSectionLambda).
 */

/** One percent card: [renderOption]. */
@Composable
@JvmName("PercentOption")
fun compiledPercentOption(label: String, percent: Int, selected: Boolean, onSelect: (Int) -> Unit) =
    renderOption(label, percent, selected, onSelect)

/** The whole percent selection screen: [renderScreen]. */
@Composable
@JvmName("PercentSelectionContent")
fun compiledPercentSelectionContent(
    viewState: PercentSelectionViewState,
    actionHandler: (PercentSelectionAction) -> Unit,
) = renderScreen(viewState, actionHandler)
