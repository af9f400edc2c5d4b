package app.ui.interaction

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.braze.SwitchCallback
import app.ui.interaction.SlideTransition.Companion.chooseModifier
import app.ui3.ModifierHelper

class ThrottledClickSlide : SlideOffset {
    /**
     * Mode is fixed at 1, so the vertical offset always takes the else branch and moves down by
     * one group height.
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
         * Applies [ModifierHelper.themed] with [indication] and, when [enabled], a clickable
         * whose click goes through [SwitchCallback] together with the last click time.
         */
        @Composable
        @JvmStatic
        fun Modifier.onThrottledClick(
            enabled: Boolean = true,
            label: String? = null,
            indication: T0.Q_2 = T0.q_2.a,
            onClick: () -> Unit,
        ): Modifier {
            val s = indication
            // Holds the last click time across recompositions; it starts at zero.
            val p = remember { mutableLongStateOf(0L) }
            val themed = ModifierHelper.themed(this, s)
            val role = t1.h_2(0)
            // Rebuilt only when onClick changes, since the other key is a constant.
            val action = remember(2000L, onClick) { SwitchCallback(8, p, onClick) }
            // When disabled, only the themed indication applies and no clickable is added, so
            // clicks are ignored.
            return themed
                .chooseModifier(
                    enabled,
                    androidx.compose.foundation.a_2.e(Modifier, label, role, action, 1),
                    Modifier,
                )
        }
    }
}
