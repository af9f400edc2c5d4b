/*
 * Draws the launch screen in two levels: kind 0 wraps a nested kind-1 instance in the activity's
 * configured Content, and any other kind shows the tinted surface and attaches a pre-draw listener
 * to the root view.
 */
package app.deeplink

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import app.ui.layout.TintedSurface

internal class ComposeContentLambda(
    private val activity: DeepLinkLaunchActivity,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                val appConfiguration = activity.appConfiguration
                appConfiguration.Content { ComposeContentLambda(activity, 1)() }
            }

            else -> {
                TintedSurface(content = DisconnectAccountOutput.content)
                // The listener goes on the window's topmost view, not just the view hosting this
                // composable.
                val rootView = LocalView.current.rootView
                rootView.viewTreeObserver.addOnPreDrawListener(
                    DeepLinkPreDrawListener(
                        rootView = rootView,
                        activity = activity,
                    ),
                )
            }
        }
    }
}
