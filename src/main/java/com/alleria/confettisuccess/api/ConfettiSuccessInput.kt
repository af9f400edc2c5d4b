package com.alleria.confettisuccess.api

import androidx.annotation.DrawableRes
import app.coordinator.ScreenInput
import app.messaging.TextSource
import kotlinx.parcelize.Parcelize

/**
 * What the confetti success screen shows: an image, a title, one or two messages and the continue
 * button's text. [flowId] comes back unchanged in [ConfettiSuccessOutput.ContinueClicked], so the
 * caller can tell which flow the screen belonged to.
 */
@Parcelize
data class ConfettiSuccessInput(
    @DrawableRes val imageRes: Int,
    val title: TextSource,
    val message: TextSource,
    val message2: TextSource? = null,
    val buttonText: TextSource,
    val flowId: String? = null,
) : ScreenInput
