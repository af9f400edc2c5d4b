/*
 * Wraps clickable in composed so that each use keeps its own last-accepted time.
 */
package app.ui.interaction

import androidx.compose.foundation.clickable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/** A click that ignores taps within [durationMillis] of the last accepted one. */
fun Modifier.throttledClick(durationMillis: Long = 500L, onClick: () -> Unit): Modifier = composed {
    // This starts at 0, so the first tap passes. With 500 ms, taps at 1000 ms and 1400 ms keep
    // only the first.
    val lastClick = remember { mutableLongStateOf(0L) }
    clickable {
        val now = System.currentTimeMillis()
        if (now - lastClick.longValue >= durationMillis) {
            lastClick.longValue = now
            onClick()
        }
    }
}
