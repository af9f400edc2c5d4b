package C5

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment

/**
 * Pads [this] view (a fragment's root) by the system bars, so its content is not drawn under the
 * status and navigation bars; the insets are asked for again while [fragment] is added.
 */
fun View.applySystemWindowInsets(fragment: Fragment) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        insets
    }
    if (fragment.isAdded) ViewCompat.requestApplyInsets(this)
}
