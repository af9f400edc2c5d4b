// Stand-in for the unserved Zendesk UI SDK (zendesk.ui.android): only what the app's code names.
package zendesk.ui.android.common.loadmore

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The load-more row at the top of a conversation's message list (messaging/list LoadMoreViewHolder finds it by id). */
class LoadMoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
