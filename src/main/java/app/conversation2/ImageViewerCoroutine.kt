/*
 * Supplies the suspend bodies run for the image viewer screen, with kind choosing the branch. Kind
 * 0 collects the activity's image viewer state into a collector bound to the view and the
 * activity. Any other kind first calls ImageViewerActivity.e. Then, only when the activity's j
 * flag is set, it repeats a suspend action each time the lifecycle reaches STARTED.
 */
package app.conversation2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import collectors.StateCollector
import app.ui.actions.MultiSuspendAction
import imageviewer.ImageViewerView
import kotlinx.coroutines.CoroutineScope
import zendesk.messaging.android.internal.conversationscreen.ImageViewerActivity

class ImageViewerCoroutine(
    private val activity: ImageViewerActivity,
    private val view: ImageViewerView,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                activity.i.imageViewerState.collect(StateCollector(3, view, activity))
            }

            else -> {
                ImageViewerActivity.e(activity)
                if (activity.j) {
                    activity.lifecycle.repeatOnLifecycle(
                        Lifecycle.State.STARTED,
                        MultiSuspendAction(activity, view, null, 7)
                    )
                }
            }
        }
    }
}
