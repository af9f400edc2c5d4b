package app.ui.interaction

import android.view.View
import android.view.ViewGroup

/** Where a sliding view moves to (or comes from) within [group]: its translation at the far end. */
interface SlideOffset {
    fun getOffsetX(view: View, group: ViewGroup): Float

    fun getOffsetY(view: View, group: ViewGroup): Float
}
