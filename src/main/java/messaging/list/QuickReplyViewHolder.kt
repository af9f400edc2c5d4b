package messaging.list

import com.alleria.R
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import zendesk.ui.android.conversation.quickreply.QuickReplyView

internal class QuickReplyViewHolder(view: View, val paddingTop: Int, val paddingBottom: Int) : RecyclerView.ViewHolder(view) {
  val quickReplies: QuickReplyView = view.findViewById(R.id.messaging_quick_replies)
}
