/*
 * Turns a text cell rendering into one for a specific message. The state is rebuilt by
 * TextCellStateMapper from the item and the colors given here. Each click, long-click, action,
 * label, link and selection callback is routed to the handlers passed in. Only the incoming state
 * and click handler are read, and that click handler is then replaced.
 */
package messaging.list

import cell.CellRendering
import handlers.ActionHandler
import links.LinkHandler
import messaging.MessageItem
import zendesk.ui.android.conversation.textcell.TextCellView

class TextCellRenderingMapper(
    private val item: MessageItem,
    private val inboundBackgroundColor: Int,
    private val failedBackgroundColor: Int,
    private val outboundBackgroundColor: Int,
    private val inboundTextColor: Int,
    private val outboundTextColor: Int,
    private val failedTextColor: Int,
    private val textCellView: TextCellView,
    private val holder: MessageRowViewHolder,
    private val actionColor: Int,
    private val actionTextColor: Int,
    private val actionBorderColor: Int,
    private val linkColor: Int,
    private val dividerColor: Int,
    private val disabledColor: Int,
    private val buttonColor: Int,
    private val buttonTextColor: Int,
    private val accentColor: Int,
    private val onMessageClicked: (MessageItem) -> Unit,
    private val onTextClicked: (MessageItem) -> Unit,
    private val onTextLongClicked: (MessageItem) -> Unit,
    private val actionHandler: ActionHandler,
    private val cellClickHandler: CellClickHandler,
    private val linkHandler: LinkHandler,
    private val onSelectionChanged: (MessageItem, Boolean) -> Unit
) : (CellRendering) -> CellRendering {
  override fun invoke(textCellRendering: CellRendering): CellRendering {
    val builder = CellRendering.Builder()
    builder.onCellClicked = textCellRendering.onCellClicked
    val state = textCellRendering.state
    builder.state = state
    // TextCellStateMapper ignores the state passed to it, so the result depends only on the item
    // and colors, not on the previous state.
    builder.state = TextCellStateMapper(
      item,
      inboundBackgroundColor,
      failedBackgroundColor,
      outboundBackgroundColor,
      inboundTextColor,
      outboundTextColor,
      failedTextColor,
      textCellView,
      holder,
      actionColor,
      actionTextColor,
      actionBorderColor,
      linkColor,
      dividerColor,
      disabledColor,
      buttonColor,
      buttonTextColor,
      accentColor,
    ).invoke(state)
    // A tap reports the message before the text, while a long press reports the text first.
    builder.onCellClicked = {
      onMessageClicked(item)
      onTextClicked(item)
    }
    builder.onCellLongClicked = {
      onTextLongClicked(item)
      onMessageClicked(item)
    }
    // Every callback captures this mapper's item and handlers, so a rendering built for one row
    // keeps reporting that row's item.
    builder.onActionClicked = { action -> actionHandler.handle(action, holder) }
    builder.onLabelClicked = { label -> cellClickHandler.onClick(label) }
    builder.onLinkClicked = { url -> linkHandler.open(url) }
    builder.onSelectionChanged = { message, selected -> onSelectionChanged(message, selected) }
    return CellRendering(builder)
  }
}
