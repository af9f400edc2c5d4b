// Stand-in for the unserved Zendesk SDK (messaging UI internals): only what the app's code uses.
package zendesk.ui.android.conversation.header

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import header.ConversationHeaderRendering

/**
 * The header bar of a messaging screen (imageviewer.ImageViewerView renders into it). Kind 22 of
 * ui.semantics.ConnectedAccountsLambda reads its static field [d] (R8's class-load access) before
 * handing the state back.
 */
class ConversationHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** The rendering last given to [render]; the back button is wired to its callback. */
    var rendering = ConversationHeaderRendering()
        private set

    fun render(renderingUpdate: (ConversationHeaderRendering) -> ConversationHeaderRendering) {
        rendering = renderingUpdate(rendering)
        rendering.state.toolbarColor?.let { setBackgroundColor(it) }
    }

    companion object {
        @JvmField
        val d: Any = Any()
    }
}
