package typeface

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight

/**
 * Compose's resource fonts for Java callers (app.theme.TextStyles), which cannot call
 * androidx.compose.ui.text.font.Font(resId, weight) itself: its style parameter is an inline class.
 */
object FontFactory {
    /** The font resource [resId] (res/font) at [weight], normal style. */
    @JvmStatic
    fun font(resId: Int, weight: FontWeight): Font = Font(resId, weight)
}
