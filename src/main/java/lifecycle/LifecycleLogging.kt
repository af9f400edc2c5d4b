package lifecycle

import androidx.fragment.app.Fragment
import app.logging.Logger2

/**
 * Logs that this screen resumed (is now in front of the user), tagged with the fragment's class
 * name. The base fragments call it from onResume.
 */
fun Fragment.logResume(logger: Logger2) {
    logger.logDebug("onResume", javaClass.simpleName)
}
