package debug

import android.view.KeyEvent

/**
 * Sees every key pressed on the main screens before the activity does. Debug shortcuts exist only
 * in debug builds; in this build no key is handled, so it never consumes one.
 */
class DebugKeyListener {
    fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean = false
}
