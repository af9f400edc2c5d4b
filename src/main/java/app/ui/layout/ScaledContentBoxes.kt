package app.ui.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * ScaledContentBox as app.ui2.DecimalPad calls it (modifier, then the content as a trailing lambda),
 * with ScaledContentRow's default padding and spacing.
 */
@Composable
fun ScaledContentBox(
    modifier: Modifier,
    content: @Composable (Boolean) -> Unit,
) {
    ScaledContentBox(padding = 16.dp, spacing = 16.dp, content = content, modifier = modifier)
}
