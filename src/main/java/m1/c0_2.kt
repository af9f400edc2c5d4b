package m1

import androidx.annotation.RequiresApi

/** The API 29 accessibility call of compose-ui (its Api29Impl), under the shrunk names the callers use. */
object c0_2 {
    /** The timeout recommended for content of [flags] that would show for [originalTimeout] ms. */
    @RequiresApi(29)
    @JvmStatic
    fun a(manager: android.view.accessibility.AccessibilityManager, originalTimeout: Int, flags: Int): Int =
        manager.getRecommendedTimeoutMillis(originalTimeout, flags)
}
