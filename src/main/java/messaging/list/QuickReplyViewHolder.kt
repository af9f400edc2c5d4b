/*
 * Holds the quick-reply view, found once at inflation, along with the top and bottom padding given
 * at construction.
 */
package messaging.list

import androidx.core.view.ViewCompat
import com.alleria.R
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import zendesk.ui.android.conversation.quickreply.QuickReplyView

internal class QuickReplyViewHolder(view: View, val paddingTop: Int, val paddingBottom: Int) : RecyclerView.ViewHolder(view) {
  val quickReplies: QuickReplyView = ViewCompat.requireViewById(view, R.id.messaging_quick_replies)
}
