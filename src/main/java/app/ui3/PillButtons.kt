package app.ui3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.currentSurface
import app.zalrotec.AtmFeature
import app.zalrotec.FeatureChip

/** A pill-shaped button: [content] in a row on [color], with an optional [border]. */
@Composable
fun PillButton(
    onClick: () -> Unit,
    color: Color = currentSurface(),
    border: BorderStroke? = null,
    contentPadding: PaddingValues = PaddingValues(horizontal = 12.dp, vertical = 6.dp),
    content: @Composable RowScope.() -> Unit,
) {
    Surface(onClick = onClick, shape = RoundedCornerShape(50), color = color, border = border) {
        Row(modifier = Modifier.padding(contentPadding), verticalAlignment = Alignment.CenterVertically, content = content)
    }
}

/** The ATM feature filter chips in a scrollable row; a tap reports the chip's feature. */
@Composable
fun ChipRow(horizontalArrangement: Arrangement.Horizontal, onItemClick: (AtmFeature) -> Unit) {
    Row(
        modifier = Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp),
        horizontalArrangement = horizontalArrangement,
    ) {
        for (feature in app.zalrotec.AtmFilterType.entries) {
            FeatureChip(feature) { clicked, _ -> onItemClick(clicked) }
        }
    }
}

/** The character in title case, as a string (for replaceFirstChar). */
fun Char.titlecased(): String = titlecase()
