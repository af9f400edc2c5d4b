/*
 * Declares what a chat view model must offer: two properties plus one suspend handler for each
 * conversation action, each returning Any?. Most handlers take the typed action object they serve.
 * The lifecycle hooks (onStart, onRestart, onResume) and onLoadMore and onClear take nothing,
 * while typed text arrives as a plain String through onTextChanged and onTextSubmitted.
 */
package chat

import connectivity.NetworkWatcher
import conversation.AttachmentAdded
import conversation.AttachmentRemoved
import conversation.Accept
import conversation.Cancel
import conversation.Close
import conversation.Collapse
import conversation.Confirm
import conversation.Copy
import conversation.Delete
import conversation.Dismiss
import conversation.Download
import conversation.Edit
import conversation.Expand
import conversation.ItemClicked
import conversation.ItemLongClicked
import conversation.Load
import conversation.Mute
import conversation.Open
import conversation.Pin
import conversation.Rate
import conversation.Reject
import conversation.Report
import conversation.Retry
import conversation.Send
import conversation.Share
import conversation.Unmute
import conversation.Upload

/**
 * The support chat screen's view model as app.dispatch2.SuspendBlock kind 2 drives it (Zendesk's
 * chat, which no registry serves): each conversation.ConversationAction goes to one handler, whose
 * result the kind returns. No implementation is in the tree.
 */
interface ChatViewModel {
    /**
     * An implementation must supply the watcher; the interface ties it to no particular handler.
     */
    val networkWatcher: NetworkWatcher
    /**
     * The session is exposed as a property rather than through a handler, so a holder of the view
     * model can end it with stop() without dispatching an action.
     */
    val session: ChatSession

    /**
     * Every handler suspends and returns Any?, so a caller gets an untyped value and must not rely
     * on its shape.
     */
    suspend fun onStart(): Any?
    suspend fun onRestart(): Any?
    suspend fun onResume(): Any?
    suspend fun onLoad(action: Load): Any?
    suspend fun onLoadMore(): Any?
    suspend fun onSend(action: Send): Any?
    suspend fun onRetry(action: Retry): Any?
    suspend fun onTextChanged(text: String): Any?
    suspend fun onTextSubmitted(text: String): Any?
    suspend fun onAttachmentAdded(action: AttachmentAdded): Any?
    suspend fun onAttachmentRemoved(action: AttachmentRemoved): Any?
    suspend fun onItemClicked(action: ItemClicked): Any?
    suspend fun onItemLongClicked(action: ItemLongClicked): Any?
    suspend fun onDelete(action: Delete): Any?
    suspend fun onCopy(action: Copy): Any?
    suspend fun onShare(action: Share): Any?
    suspend fun onEdit(action: Edit): Any?
    suspend fun onReport(action: Report): Any?
    suspend fun onRate(action: Rate): Any?
    suspend fun onAccept(action: Accept): Any?
    suspend fun onReject(action: Reject): Any?
    suspend fun onConfirm(action: Confirm): Any?
    suspend fun onCancel(action: Cancel): Any?
    suspend fun onDismiss(action: Dismiss): Any?
    suspend fun onClear(): Any?
    suspend fun onExpand(action: Expand): Any?
    suspend fun onCollapse(action: Collapse): Any?
    suspend fun onDownload(action: Download): Any?
    suspend fun onUpload(action: Upload): Any?
    suspend fun onOpen(action: Open): Any?
    suspend fun onClose(action: Close): Any?
    suspend fun onMute(action: Mute): Any?
    suspend fun onUnmute(action: Unmute): Any?
    suspend fun onPin(action: Pin): Any?
}

/** The chat's connection session; Stop ends it. */
interface ChatSession {
    /**
     * stop takes no arguments and returns Unit, so ending the session gives the caller no result
     * to check.
     */
    fun stop()
}
