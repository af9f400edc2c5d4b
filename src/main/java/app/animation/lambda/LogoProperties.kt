/*
 * Holds two modifiers, a fallback drawable id and untyped, nullable logo data.
 */
package app.animation.lambda

import androidx.compose.ui.Modifier

data class LogoProperties(
    val imageModifier: Modifier,
    val backgroundModifier: Modifier,
    val fallbackDrawable: Int = 2131231111,
    val logoData: Any?
)
