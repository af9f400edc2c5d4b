package m1

import android.content.Context
import android.os.Build
import androidx.compose.ui.platform.AccessibilityManager

/**
 * Compose's Android accessibility manager under the shrunk name the merged lambdas cast to (the
 * served compose-ui keeps its own class internal): [a] is the platform manager, whose recommended
 * timeouts stretch messages for users who need more time.
 */
class g_2(context: Context) : AccessibilityManager {

    /** The platform accessibility manager. */
    val a: android.view.accessibility.AccessibilityManager =
        context.getSystemService(Context.ACCESSIBILITY_SERVICE) as android.view.accessibility.AccessibilityManager

    override fun calculateRecommendedTimeoutMillis(
        originalTimeoutMillis: Long,
        containsIcons: Boolean,
        containsText: Boolean,
        containsControls: Boolean,
    ): Long {
        if (originalTimeoutMillis >= Int.MAX_VALUE) return originalTimeoutMillis
        var flags = 0
        if (containsIcons) flags = flags or android.view.accessibility.AccessibilityManager.FLAG_CONTENT_ICONS
        if (containsText) flags = flags or android.view.accessibility.AccessibilityManager.FLAG_CONTENT_TEXT
        if (containsControls) flags = flags or android.view.accessibility.AccessibilityManager.FLAG_CONTENT_CONTROLS
        return if (Build.VERSION.SDK_INT >= 29) {
            val recommended = c0_2.a(a, originalTimeoutMillis.toInt(), flags)
            if (recommended == Int.MAX_VALUE) Long.MAX_VALUE else recommended.toLong()
        } else if (containsControls && a.isTouchExplorationEnabled) {
            Long.MAX_VALUE
        } else {
            originalTimeoutMillis
        }
    }
}
