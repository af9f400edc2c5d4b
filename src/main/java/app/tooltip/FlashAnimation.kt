package app.tooltip

import androidx.compose.animation.core.spring
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Scrolls [scrollState] back by [amplitude] pixels while [visibleState] is true, and clears it
 * shortly after the scroll has finished.
 */
internal suspend fun flashAnimation(
    visibleState: MutableState<Boolean>,
    amplitude: Int,
    scrollState: ScrollState
) {
    visibleState.value = true
    // A negative delta scrolls toward the start. animateScrollBy suspends until the spring
    // settles, so the flag stays true for the whole scroll.
    scrollState.animateScrollBy(-amplitude.toFloat(), spring())
    // Holds the flag for 50 ms more after the scroll ends.
    delay(FLASH_DURATION)
    visibleState.value = false
}

private const val FLASH_DURATION = 50L
