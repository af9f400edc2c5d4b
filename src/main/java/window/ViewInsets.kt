package window

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import insets.InsetType

/**
 * Pads the view by the system bars' insets on the sides [types] name (HORIZONTAL: left and right),
 * keeping its own padding on the others.
 */
fun View.applyInsetsPadding(vararg types: InsetType) {
    val start = Padding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, windowInsets ->
        val bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        val horizontal = InsetType.HORIZONTAL in types
        view.setPadding(
            start.left + if (horizontal) bars.left else 0,
            start.top + if (InsetType.TOP in types) bars.top else 0,
            start.right + if (horizontal) bars.right else 0,
            start.bottom + if (InsetType.BOTTOM in types) bars.bottom else 0,
        )
        windowInsets
    }
    ViewCompat.requestApplyInsets(this)
}

private data class Padding(val left: Int, val top: Int, val right: Int, val bottom: Int)
