// Stand-in for the unserved Zendesk UI SDK (zendesk.ui.android): only what the app's code names.
package zendesk.ui.android.conversation.quickreply

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The quick-reply options row of a conversation (messaging/list QuickReplyViewHolder finds it by id). */
class QuickReplyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
