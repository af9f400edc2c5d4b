/*
 * Immutable bundle of content state, colors marked as color ints, page title, URL, user agent and
 * a back-button flag.
 */
package app.velvelor

import androidx.annotation.ColorInt

/**
 * Only focusedStateBorderColor has a default (0), so every other property must be passed
 * explicitly.
 */
internal data class VelveLorState (

    val contentState: ContentState,
    @ColorInt
    val iconColor: Int,
    @ColorInt
    val backgroundColor: Int,
    @ColorInt
    val buttonBackgroundColor: Int,
    @ColorInt
    val textColor: Int,
    @ColorInt
    val buttonColor: Int,
    @ColorInt
    val indicatorColor: Int,
    @ColorInt
    val navigationButtonBackgroundColor: Int,
    @ColorInt
    val focusedStateBorderColor: Int = 0,
    val title: String,
    val url: String,
    val userAgent: String,
    val showBackButton: Boolean,
)
