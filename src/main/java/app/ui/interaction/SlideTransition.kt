/*
 * Gives the horizontal offset for sliding a view one container width away from its current
 * translation, leaving the vertical offset unchanged. The side is picked by a mutable mode and,
 * for modes other than 0 and 2, by layout direction. The companion appends one of two modifiers
 * depending on a flag.
 */
package app.ui.interaction

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.Modifier

class SlideTransition : SlideOffset {
    // 0: left, 1: toward the start edge, 2: right, otherwise toward the end edge.
    var mode: Int = 0

    override fun getOffsetX(
        view: View,
        group: ViewGroup,
    ): Float =
        when (mode) {
            0 -> view.translationX - group.width
            // Layout direction 1 is right-to-left. With translationX 10 and width 300, this gives
            // 310 there and -290 otherwise.
            1 -> {
                if (group.getLayoutDirection() == 1) view.translationX + group.width else view.translationX - group.width
            }
            2 -> view.translationX + group.width
            else -> {
                if (group.getLayoutDirection() == 1) view.translationX - group.width else view.translationX + group.width
            }
        }

    override fun getOffsetY(
        view: View,
        group: ViewGroup,
    ): Float = view.translationY

    companion object {
        @JvmStatic
        fun Modifier.chooseModifier(
            condition: Boolean,
            ifTrue: Modifier,
            ifFalse: Modifier,
        ): Modifier =
            if (condition) {
                this.then(ifTrue)
            } else {
                this.then(ifFalse)
            }
    }
}
