package layout

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.MutableState
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.ime.KeyboardState

/**
 * Keeps [state] at the keyboard's state: after each layout pass of [view]'s tree it reads the IME
 * insets of the root window and writes Shown or Hidden. Without insets (view not attached) the
 * keyboard counts as hidden.
 */
class LayoutChangeListener(
    private val view: View,
    private val state: MutableState<*>,
) : ViewTreeObserver.OnGlobalLayoutListener {

    @Suppress("UNCHECKED_CAST")
    override fun onGlobalLayout() {
        val shown = ViewCompat.getRootWindowInsets(view)?.isVisible(WindowInsetsCompat.Type.ime()) == true
        (state as MutableState<KeyboardState>).value = if (shown) KeyboardState.Shown else KeyboardState.Hidden
    }
}
