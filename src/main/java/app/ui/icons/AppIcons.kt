package app.ui.icons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * A 24dp drawable icon. [tint] colours it (as [colorFilter] does, which wins when both are
 * given); without either it keeps its own colours. Decorative unless [contentDescription] is set.
 */
@Composable
fun AppIcon(
    @DrawableRes iconRes: Int,
    modifier: Modifier = Modifier,
    colorFilter: ColorFilter? = null,
    tint: Color? = null,
    contentDescription: String? = null,
) {
    Image(
        painter = painterResource(iconRes),
        contentDescription = contentDescription,
        modifier = modifier.size(24.dp),
        colorFilter = colorFilter ?: tint?.let { ColorFilter.tint(it) },
    )
}

/** The trailing arrow of a row that opens something; decorative. */
@Composable
fun ChevronIcon(modifier: Modifier = Modifier) {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
        contentDescription = null,
        modifier = modifier.size(24.dp),
        tint = MaterialTheme.colorScheme.onSurfaceVariant,
    )
}

/** [iconRes] centred in a 40dp circle of the surface-variant colour, as list rows lead with. */
@Composable
fun IconBadge(@DrawableRes iconRes: Int, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .size(40.dp)
            .background(MaterialTheme.colorScheme.surfaceVariant, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        AppIcon(iconRes, tint = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}
