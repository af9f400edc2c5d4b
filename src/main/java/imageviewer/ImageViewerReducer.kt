/*
 * Adapts a conversation header rendering for the image viewer by taking the header's toolbar and
 * status bar colors from the view's current rendering state on each call and by making its back
 * button finish the hosting activity.
 */
package imageviewer

import android.app.Activity
import header.ConversationHeaderRendering

internal class ImageViewerReducer(
    private val view: ImageViewerView,
) : (ConversationHeaderRendering) -> ConversationHeaderRendering {
    public override fun invoke(conversationHeaderRendering: ConversationHeaderRendering): ConversationHeaderRendering =
        conversationHeaderRendering.toBuilder()
            .state { state ->
                val imageViewerState = view.stateReducer.state
                state.copy(
                    toolbarColor = imageViewerState.toolbarColor,
                    statusBarColor = imageViewerState.statusBarColor,
                )
            }
            .onBackButtonClicked {
                (view.context as? Activity)?.finish()
            }
            .build()
}
