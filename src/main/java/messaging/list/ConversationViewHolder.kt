package messaging.list

import com.alleria.R
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import messaging.MessagingTheme
import zendesk.ui.android.conversation.avatar.AvatarImageView
import zendesk.ui.android.conversation.receipt.MessageReceiptView

/**
 * Child views are looked up once, when the holder is created.
 */
class ConversationViewHolder(
    view: View,
    val messagingTheme: MessagingTheme,
) : RecyclerView.ViewHolder(view) {
    /**
     * The item layout must contain all four ids; a missing one fails here, not at bind time.
     */
    val label: TextView = view.findViewById(R.id.conversation_item_text)
    val avatarView: AvatarImageView = view.findViewById(R.id.conversation_item_avatar)
    val receiptContainer: LinearLayout = view.findViewById(R.id.receipt_container)
    val receiptView: MessageReceiptView = view.findViewById(R.id.receipt_view)
}
