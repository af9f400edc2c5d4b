// Stand-in for the unserved Zendesk UI SDK (zendesk.ui.android): only what the app's code names.
package zendesk.ui.android.conversation.messagesdivider

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The divider row of a conversation's message list (messaging/list DividerViewHolder finds it by id). */
class MessagesDividerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
