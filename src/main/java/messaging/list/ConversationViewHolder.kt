/*
 * Holds one conversation row's views for a RecyclerView, each found once when the holder is built
 * so later binding reuses them, with the theme kept alongside.
 */
package messaging.list

import androidx.core.view.ViewCompat
import com.alleria.R
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import messaging.MessagingTheme
import zendesk.ui.android.conversation.avatar.AvatarImageView
import zendesk.ui.android.conversation.receipt.MessageReceiptView

class ConversationViewHolder(
    view: View,
    val messagingTheme: MessagingTheme,
) : RecyclerView.ViewHolder(view) {
    /**
     * requireViewById throws when the id is absent, so a row layout lacking any of these four ids
     * fails at holder creation.
     */
    val label: TextView = ViewCompat.requireViewById(view, R.id.conversation_item_text)
    val avatarView: AvatarImageView = ViewCompat.requireViewById(view, R.id.conversation_item_avatar)
    val receiptContainer: LinearLayout = ViewCompat.requireViewById(view, R.id.receipt_container)
    val receiptView: MessageReceiptView = ViewCompat.requireViewById(view, R.id.receipt_view)
}
