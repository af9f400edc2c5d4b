package scaffold

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

/** A surface with [topContent] as its header and [mainContent] under it, inset by [contentWindowInsets]. */
@Composable
fun ElevatedSurface(
    topContent: @Composable () -> Unit,
    contentWindowInsets: WindowInsets,
    mainContent: @Composable () -> Unit,
) = app.ui.layout.TintedSurface {
    // The main content scrolls itself (the account screen's lazy list): it takes the height left under the header,
    // in no scrolling column (a lazy list measured with unbounded height fails).
    androidx.compose.foundation.layout.Column(
        androidx.compose.ui.Modifier.fillMaxSize().windowInsetsPadding(contentWindowInsets),
    ) {
        topContent()
        androidx.compose.foundation.layout.Box(androidx.compose.ui.Modifier.weight(1f)) { mainContent() }
    }
}

/** A navigation row: [icon] tinted [tint], [label] in [fontWeight], optional [details] under it. */
@Composable
fun LabeledActionItem(
    icon: Int,
    label: String,
    onClick: () -> Unit,
    details: String?,
    tint: Color,
    fontWeight: FontWeight,
) = app.ui.layout.LabeledActionItem(
    iconRes = icon,
    text = label,
    onClick = onClick,
    subtitle = details,
    color = tint,
    fontWeight = fontWeight,
)
