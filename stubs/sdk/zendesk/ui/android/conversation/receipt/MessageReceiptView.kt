// Stand-in for the unserved Zendesk UI SDK (zendesk.ui.android): only what the app's code names.
package zendesk.ui.android.conversation.receipt

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** A message's delivery receipt view (messaging/list view holders find it by id and show or hide it). */
class MessageReceiptView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs)
