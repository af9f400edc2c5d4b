// Stand-in for the unserved Zendesk UI SDK (zendesk.ui.android): only what the app's code names.
package zendesk.ui.android.conversation.avatar

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

/** The sender's avatar beside a message (messaging/list view holders find it by id). */
class AvatarImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ImageView(context, attrs)
