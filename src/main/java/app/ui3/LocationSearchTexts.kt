package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.AppTypography
import app.theme.currentInk
import app.theme.currentSteel

/** A section heading (title style). */
@Composable
fun linkText(text: String, modifier: Modifier = Modifier, color: Color = currentInk()) {
    Text(text = text, modifier = modifier, style = AppTypography.title, color = color)
}

/** The main line of a list row; long text ends with an ellipsis after [maxLines]. */
@Composable
fun titleText(text: String, modifier: Modifier = Modifier, color: Color = currentInk(), maxLines: Int = Int.MAX_VALUE) {
    Text(
        text = text,
        modifier = modifier,
        style = AppTypography.cardTitle,
        color = color,
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis,
    )
}

/** The secondary line of a list row; long text ends with an ellipsis after [maxLines]. */
@Composable
fun secondaryText(text: String, modifier: Modifier = Modifier, color: Color = currentSteel(), maxLines: Int = Int.MAX_VALUE) {
    Text(
        text = text,
        modifier = modifier,
        style = AppTypography.secondary,
        color = color,
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis,
    )
}

/** A scrolling list of options, 8 dp apart. */
@Composable
fun optionList(modifier: Modifier = Modifier, content: LazyListScope.() -> Unit) {
    LazyColumn(modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp), content = content)
}
