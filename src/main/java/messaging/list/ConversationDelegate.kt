/*
 * Adapts three kinds of list items for a RecyclerView. Each instance serves one kind, picked by
 * its viewType: 0 for divider items, 1 for indicator rows and any other value for the load-more
 * item. isForViewType matches an item by class, and createViewHolder inflates the matching layout
 * and builds its holder. bindViewHolder casts the item and holder back to that kind and renders
 * them. The data field carries the dependency createViewHolder needs, so it must be set before the
 * first holder is created.
 */
package messaging.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import colorutil.adjustAlpha
import com.alleria.R
import delegate.ItemDelegate
import divider.DividerState
import indicator.IndicatorRendering
import indicator.IndicatorView
import messaging.DividerItem
import messaging.IndicatorItem
import messaging.LoadMoreItem
import messaging.MessagingTheme

internal class ConversationDelegate(val viewType: Int) : ItemDelegate() {
  /**
   * Cast to MessagingTheme for divider and row instances and to a () -> Unit listener for all
   * others; a null or wrongly typed value makes createViewHolder throw on the cast.
   */
  var data: Any? = null

  override fun isForViewType(item: Any, items: List<Any>): Boolean =
    when (viewType) {
      VIEW_TYPE_DIVIDER -> item is DividerItem
      VIEW_TYPE_ROW -> item is IndicatorItem
      else -> item is LoadMoreItem
    }

  override fun bindViewHolder(item: Any, holder: RecyclerView.ViewHolder, items: List<Any>) {
    when (viewType) {
      VIEW_TYPE_DIVIDER -> {
        item as DividerItem
        holder as DividerViewHolder
        val theme = holder.messagingTheme
        // Ordinal 0 draws a plain line in the theme's divider color. Ordinal 1 uses the primary
        // color as background and the accent at 65% alpha as border. Any other ordinal throws, so
        // a new divider type needs its own branch here.
        val decoration = if (item.type.ordinal == 0) {
          DividerState(
            title = "",
            titleBackgroundColor = theme.dividerColor,
            titleBorderColor = theme.dividerColor,
            styleRes = R.style.messaging_line,
          )
        } else if (item.type.ordinal == 1) {
          DividerState(
            title = "",
            titleBackgroundColor = holder.context.getColor(R.color.ewa_primary),
            titleBorderColor = theme.accentColor.adjustAlpha(0.65f),
            styleRes = R.style.messaging_help_24,
          )
        } else {
          throw NoWhenBranchMatchedException()
        }
        holder.divider.render { rendering -> rendering.withState(item, decoration) }
      }
      VIEW_TYPE_ROW -> {
        item as IndicatorItem
        holder as IndicatorViewHolder
        holder.receipt.visibility = View.GONE
        holder.label.visibility = View.GONE
        val container = holder.container
        // Holders are recycled and every bind adds a fresh indicator, so clearing the container
        // first keeps indicators from piling up in a reused row.
        container.removeAllViews()
        val theme = holder.messagingTheme
        val context = container.context

        // The indicator cell is built here and takes the place of the message content.
        val indicator = IndicatorView(context, null, 0, 0)
        indicator.rendering = IndicatorRendering(IndicatorRendering.Builder())
        // The style has to reach the theme before inflation for the cell layout to pick it up;
        // force = false leaves attributes the theme already defines untouched.
        context.theme.applyStyle(R.style.MessagingRowTextCell, false)
        View.inflate(context, R.layout.messaging_indicator_cell, indicator)
        indicator.render { rendering -> rendering.withDefaultState() }
        indicator.render { rendering -> rendering.withTheme(theme) }
        container.addView(indicator)
        // Changing layoutParams in place does not start a layout pass by itself, hence the
        // explicit requestLayout.
        container.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        container.requestLayout()

        val avatarUrl = item.avatarUrl
        holder.avatar.render { rendering -> rendering.withAvatar(avatarUrl, holder) }
        holder.avatar.visibility = View.VISIBLE
      }
      else -> {
        item as LoadMoreItem
        holder as LoadMoreViewHolder
        holder.loadMore.render { rendering -> rendering.withLoadMore(holder, item) }
      }
    }
  }

  override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
    when (viewType) {
      VIEW_TYPE_DIVIDER -> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.messaging_divider_item, parent, false)
        DividerViewHolder(view = view, context = parent.context, messagingTheme = data as MessagingTheme)
      }
      VIEW_TYPE_ROW -> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.messaging_row_item, parent, false)
        IndicatorViewHolder(
          view = view,
          messagingTheme = data as MessagingTheme,
        )
      }
      else -> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.messaging_load_more_item, parent, false)

        LoadMoreViewHolder(
          view,
          listener = data as () -> Unit,
          context = parent.context,
        )
      }
    }

  companion object {
    const val VIEW_TYPE_DIVIDER = 0
    const val VIEW_TYPE_ROW = 1
  }
}
