package scaffold

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

/** A surface with [topContent] as its header and [mainContent] under it, inset by [contentWindowInsets]. */
@Composable
fun ElevatedSurface(
    topContent: @Composable () -> Unit,
    contentWindowInsets: WindowInsets,
    mainContent: @Composable () -> Unit,
) = app.ui.layout.ElevatedSurface(
    content = { mainContent() },
    header = topContent,
    windowInsets = contentWindowInsets,
)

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
