package app.deeplink

import android.view.View
import android.view.ViewTreeObserver

/**
 * Holds back drawing of the launch screen's content until the launch flow has started
 * (minDelayElapsed), then removes itself so later frames draw normally.
 */
internal class DeepLinkPreDrawListener(
    private val rootView: View,
    private val activity: DeepLinkLaunchActivity,
) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        if (!activity.minDelayElapsed) return false
        rootView.viewTreeObserver.removeOnPreDrawListener(this)
        return true
    }
}
