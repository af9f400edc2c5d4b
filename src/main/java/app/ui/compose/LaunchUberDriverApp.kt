/*
 * A screen effect that carries one deep link string.
 */
package app.ui.compose

data class LaunchUberDriverApp(
    val deepLinkString: String,
) : ScreenEffectHandler
