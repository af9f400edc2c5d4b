// Stand-in for the unserved Zendesk SDK (zendesk.ui.android): the conversation's message composer,
// with only what this app's code calls of it, under the member names R8 gave them
// (app/withdraw2/NavigationStateLambda kind 6, its text watcher).
package zendesk.ui.android.conversation.composer

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The message composer of the Zendesk conversation screen (stand-in: a plain frame). */
class MessageComposerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    /** The rendering the composer was last given. */
    var e: MessageComposerRendering = MessageComposerRendering()

    /** Whether the send button is enabled (there is text to send). */
    var isSendEnabled: Boolean = false
        private set

    /** Enables or disables the send button. */
    fun a(enabled: Boolean) {
        isSendEnabled = enabled
    }
}

/** What the composer reports to its owner: [d] gets the text typed so far. */
class MessageComposerRendering(val d: (String) -> Unit = {})
