/*
 * Draws one tappable row with an icon at the start and a text column taking the remaining width.
 * The subtitle line appears only when one is given, and both lines are cut with an ellipsis past
 * maxLines.
 */
package designsystem

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.icons.AppIcon

/**
 * A tappable list row: the [iconRes] icon in [iconTint], then [title] over [subtitle], each at
 * most [maxLines] lines (AddressSearchScreens' address and manual-entry rows).
 */
@Composable
fun BranchListItem(
    iconRes: Int,
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    iconTint: Color? = null,
    maxLines: Int = 1,
) {
    // clickable comes before padding, so the padded area is part of the touch target and the whole
    // row responds to a tap.
    Row(
        modifier = modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AppIcon(iconRes, tint = iconTint)
        // weight(1f) gives the text the width left after the icon, so long titles ellipsize
        // instead of widening the row.
        Column(modifier = Modifier.padding(start = 16.dp).weight(1f)) {
            Text(text = title, style = MaterialTheme.typography.bodyLarge, maxLines = maxLines, overflow = TextOverflow.Ellipsis)
            // A null subtitle leaves out the second line entirely, while an empty string still
            // takes up a line.
            if (subtitle != null) {
                Text(text = subtitle, style = MaterialTheme.typography.bodyMedium, maxLines = maxLines, overflow = TextOverflow.Ellipsis)
            }
        }
    }
}
