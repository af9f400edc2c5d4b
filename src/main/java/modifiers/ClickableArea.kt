package modifiers

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** Makes the whole area of this element run [onClick] when tapped. */
fun Modifier.clickableArea(onClick: () -> Unit): Modifier = this.clickable(onClick = onClick)
