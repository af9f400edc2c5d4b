/*
 * Holds the load-more view, found once at inflation, and the listener that ConversationDelegate
 * takes from its data field.
 */
package messaging.list

import androidx.core.view.ViewCompat
import com.alleria.R
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import zendesk.ui.android.common.loadmore.LoadMoreView

internal class LoadMoreViewHolder(view: View, val listener: () -> Unit, context: Context) : RecyclerView.ViewHolder(view) {
  val loadMore: LoadMoreView = ViewCompat.requireViewById(view, R.id.message_load_more)
}
