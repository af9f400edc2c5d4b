package app.ui.modifiers

import androidx.compose.ui.Modifier
import app.ui.modifier.noRippleClickable

/** Clickable without the ripple (the same as app.ui.modifier.noRippleClickable). */
fun Modifier.clickableWithoutIndication(onClick: () -> Unit): Modifier = noRippleClickable(onClick)
