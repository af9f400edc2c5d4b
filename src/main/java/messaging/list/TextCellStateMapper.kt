/*
 * Builds a text cell's state for one message from the message and a fixed set of colors, without
 * reading the state it receives. Direction and delivery status choose the background and text
 * colors. The content supplies the text, label and items, and the author types set the AI flag.
 */
package messaging.list

import cell.CellState
import com.alleria.R
import content.AuthorType
import content.FailedStatus
import content.ReadStatus
import content.RejectedStatus
import content.SendingStatus
import content.SentStatus
import content.TextContent
import labels.LabelItem
import messageutil.applyAlpha
import messageutil.buildTextItems
import messageutil.messageColor
import messaging.MessageItem
import model.MessageDirection
import zendesk.ui.android.conversation.textcell.TextCellView

class TextCellStateMapper(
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
    private val accentColor: Int
) : (CellState) -> CellState {
    override fun invoke(state: CellState): CellState {
        // Content other than TextContent gives empty text and a null label, while buildTextItems
        // still gets the raw content.
        val text = (item.message.content as? TextContent)?.text.orEmpty()
        val label = (item.message.content as? TextContent)?.label
        val isAiAuthor = item.message.author.types.contains(AuthorType.AI)

        // Outbound messages get their own background once sending has failed.
        val backgroundColor = if (item.direction == MessageDirection.INBOUND) {
            inboundBackgroundColor
        } else {
            // Only FailedStatus switches the background. An outbound RejectedStatus keeps the
            // outbound background yet takes failedTextColor below.
            if (item.status is FailedStatus) failedBackgroundColor else outboundBackgroundColor
        }

        // With no else branch this when must cover every status subtype, so a new status kind
        // needs a branch here. An outbound SendingStatus message shows outboundTextColor at 66%
        // alpha, while inbound messages use inboundTextColor whatever their status.
        val textColor =
            if (item.direction == MessageDirection.INBOUND) inboundTextColor
            else when (item.status) {
                is SendingStatus -> outboundTextColor.applyAlpha(0.66f)
                is SentStatus -> outboundTextColor
                is ReadStatus -> outboundTextColor
                is FailedStatus -> failedTextColor
                is RejectedStatus -> failedTextColor
            }

        val statusColor = messageColor(item.position, item.direction)
        val items = buildTextItems(item.message.content, textCellView.context)
        // A fresh list holding one fixed string label is built on every call.
        val labels = ArrayList<LabelItem>()
        labels.add(LabelItem(textCellView.context.getString(R.string.messaging_cell_label)))

        return CellState(
            text = text,
            label = label,
            items = items,
            labels = labels,
            isAiAuthor = isAiAuthor,
            actionColor = actionColor,
            actionTextColor = actionTextColor,
            actionBorderColor = actionBorderColor,
            backgroundColor = backgroundColor,
            textColor = textColor,
            statusColor = statusColor,
            linkColor = linkColor,
            dividerColor = dividerColor,
            disabledColor = disabledColor,
            buttonColor = buttonColor,
            buttonTextColor = buttonTextColor,
            accentColor = accentColor,
        )
    }
}
