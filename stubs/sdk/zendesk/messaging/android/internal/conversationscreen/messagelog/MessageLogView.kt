// Stand-in for the unserved Zendesk messaging SDK: the conversation screen's message log view,
// with only what this app's code uses of it (a view whose measured height positions the log).
package zendesk.messaging.android.internal.conversationscreen.messagelog

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The message log of the Zendesk conversation screen (stand-in: a plain frame). */
open class MessageLogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
