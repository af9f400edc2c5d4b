/*
 * Stacks buttons in a column with a fixed gap, passing the caller's modifier and content to Column
 * unchanged.
 */
package layouts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** A column of buttons, [spacing] apart. */
@Composable
fun ButtonColumn(
    modifier: Modifier = Modifier,
    spacing: Dp,
    content: @Composable ColumnScope.() -> Unit,
) {
    // spacedBy puts the gap only between children, so one button gets no extra space.
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(spacing), content = content)
}
