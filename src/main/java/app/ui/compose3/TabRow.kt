package app.ui.compose3

import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList
import androidx.compose.material3.TabRow as MaterialTabRow

/**
 * A row of tabs, one per entry of [tabTitles]; the tab at [selectedTabIndex] is selected and a tap
 * calls [onTabSelected] with the tab's index. [tabIconComposable] draws each tab's content from its
 * index and whether it is selected.
 */
@Composable
fun TabRow(
    tabTitles: ImmutableList<Int>,
    selectedTabIndex: Int,
    onTabSelected: (index: Int) -> Unit,
    modifier: Modifier = Modifier,
    tabIconComposable: @Composable (index: Int, selected: Boolean) -> Unit,
) {
    MaterialTabRow(selectedTabIndex = selectedTabIndex, modifier = modifier) {
        tabTitles.forEachIndexed { index, _ ->
            val selected = index == selectedTabIndex
            Tab(selected = selected, onClick = { onTabSelected(index) }) {
                tabIconComposable(index, selected)
            }
        }
    }
}
