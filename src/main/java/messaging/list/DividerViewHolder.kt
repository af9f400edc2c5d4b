/*
 * Looks up the divider view once when the row is inflated and keeps the context and theme that
 * ConversationDelegate reads when binding a divider.
 */
package messaging.list

import androidx.core.view.ViewCompat
import com.alleria.R
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import messaging.MessagingTheme
import zendesk.ui.android.conversation.messagesdivider.MessagesDividerView

internal class DividerViewHolder(view: View, val context: Context, val messagingTheme: MessagingTheme) : RecyclerView.ViewHolder(view) {
  val divider: MessagesDividerView = ViewCompat.requireViewById(view, R.id.message_divider)
}
