package com.alleria.generic.api

import androidx.annotation.DrawableRes
import app.coordinator.ScreenInput
import app.messaging.TextSource
import app.ui.style.GenericSimpleStyle
import kotlinx.parcelize.Parcelize

/**
 * What the generic simple screen shows: a title and subtitle, an optional image ([badgeCount], a
 * drawable), an optional body [text] (bold when [textOptions]), an optional main button
 * ([message]) and back/close icons. [key] comes back in every [GenericSimpleOutput], so the
 * receiver knows which screen sent it.
 */
@Parcelize
data class GenericSimpleInput(
    val key: String = "",
    val title: TextSource,
    @DrawableRes val badgeCount: Int? = null,
    val subtitle: TextSource,
    val text: TextSource? = null,
    val textOptions: Boolean = false,
    val message: TextSource? = null,
    val showBackButton: Boolean = false,
    val showCloseButton: Boolean = false,
    val insetsConfig: GenericSimpleStyle = GenericSimpleStyle.SystemBars,
) : ScreenInput
