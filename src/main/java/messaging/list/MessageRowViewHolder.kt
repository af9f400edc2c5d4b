/*
 * Finds the label, avatar, content container and receipt views once per inflated row, so binding
 * code such as the text cell mappers that take this holder can reach them directly. A missing id,
 * or a view of another type, throws while the holder is being built.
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

class MessageRowViewHolder(
    itemView: View,
    val messagingTheme: MessagingTheme,
) : RecyclerView.ViewHolder(itemView) {
    val label = ViewCompat.requireViewById(itemView, R.id.message_label) as TextView
    val avatar = ViewCompat.requireViewById(itemView, R.id.message_avatar) as AvatarImageView
    val container = ViewCompat.requireViewById(itemView, R.id.message_container) as LinearLayout
    val receipt = ViewCompat.requireViewById(itemView, R.id.message_receipt) as MessageReceiptView
}
