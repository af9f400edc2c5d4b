/*
 * Finds the same four views by the same ids as MessageRowViewHolder. Its typed declarations let
 * requireViewById infer each view type instead of casting, and a missing id throws while the
 * holder is built.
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

internal class MessageViewHolder(view: View, val messagingTheme: MessagingTheme) : RecyclerView.ViewHolder(view) {
  val label: TextView = ViewCompat.requireViewById(view, R.id.message_label)
  val avatar: AvatarImageView = ViewCompat.requireViewById(view, R.id.message_avatar)
  val container: LinearLayout = ViewCompat.requireViewById(view, R.id.message_container)
  val receipt: MessageReceiptView = ViewCompat.requireViewById(view, R.id.message_receipt)
}
