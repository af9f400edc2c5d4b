/*
 * Gives the vertical offset for sliding a view one container height from its translation. A
 * companion modifier wraps a click handler in a two-second gate, measured from the last accepted
 * click. The gate's timestamp lives in remembered state, so it survives recomposition and
 * replacement of onClick.
 */
package app.ui.interaction

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.interaction.SlideTransition.Companion.chooseModifier
import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.ui.semantics.Role
import android.os.SystemClock

class ThrottledClickSlide : SlideOffset {
    /**
     * mode is fixed at 1, so getOffsetY always adds the group height.
     */
    val mode: Int = 1

    override fun getOffsetX(
        view: View,
        group: ViewGroup,
    ): Float = view.translationX

    override fun getOffsetY(
        view: View,
        group: ViewGroup,
    ): Float =
        when (mode) {
            0 -> view.translationY - group.height
            else -> view.translationY + group.height
        }

    companion object {
        /**
         * A clickable (role Button, announced with [label]) that shows [indication] and drops a
         * click that comes within 2 seconds of the last accepted one. When not [enabled], no
         * clickable is added, so clicks are ignored.
         */
        @Composable
        @JvmStatic
        fun Modifier.onThrottledClick(
            enabled: Boolean = true,
            label: String? = null,
            indication: Indication? = LocalIndication.current,
            onClick: () -> Unit,
        ): Modifier {
            val lastClick = remember { mutableLongStateOf(0L) }
            val action: () -> Unit = remember(THROTTLE_MILLIS, onClick) {
                {
                    // elapsedRealtime counts from boot and ignores wall-clock changes.
                    val now = SystemClock.elapsedRealtime()
                    // Zero means no click yet, so the first click is always accepted. With one
                    // accepted at 5000 ms, a click at 6999 is dropped and one at 7000 passes.
                    if (lastClick.longValue == 0L || now - lastClick.longValue >= THROTTLE_MILLIS) {
                        // Only accepted clicks move the window, so repeated dropped taps cannot
                        // keep extending it.
                        lastClick.longValue = now
                        onClick()
                    }
                }
            }
            return this.chooseModifier(
                enabled,
                Modifier.clickable(
                    interactionSource = null,
                    indication = indication,
                    onClickLabel = label,
                    role = Role.Button,
                    onClick = action,
                ),
                Modifier,
            )
        }

        private const val THROTTLE_MILLIS = 2000L
    }
}
