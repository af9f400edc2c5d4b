/*
 * Turns screen callbacks into view-model events. The kind given at construction decides how the
 * single argument is cast and which event is sent. Each branch does nothing when conversationId is
 * null. Every branch returns Unit, which only satisfies the (Any?) -> Any? function type.
 */
package app.conversation2

import model.ImageMessageActionResult
import model.Message

class ComposerActionHandler(
    private val conversationId: String?,
    private val viewModel: ConversationScreenViewModel,
    private val kind: Int
) : (Any?) -> Any? {
    /**
     * The argument must match the kind: 0 takes a Message, 1 a Double, 2 a String, and any other
     * kind an ImageMessageActionResult. A mismatch throws ClassCastException before conversationId
     * is checked.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val failedMessage = p1 as Message
                conversationId?.let {
                    viewModel.dispatch(MessageFailedEvent(it, failedMessage))
                }
                Unit
            }

            1 -> {
                val value = p1 as Double
                conversationId?.let {
                    viewModel.dispatch(LoadMoreMessagesEvent(it, value))
                }
                Unit
            }

            2 -> {
                val composerText = p1 as String
                conversationId?.let {
                    viewModel.dispatch(TextEnteredEvent(it, composerText))
                }
                Unit
            }

            else -> {
                val replyAction = p1 as ImageMessageActionResult
                conversationId?.let {
                    // The reply event gets the result's text, payload and metadata, then the
                    // conversation id, and is tagged QUICK_REPLY.
                    viewModel.dispatch(
                        ReplyAction(
                            replyAction.text,
                            replyAction.payload,
                            replyAction.metadata,
                            it,
                            ImageRequestKind.QUICK_REPLY
                        )
                    )
                }
                Unit
            }
        }
    }
}
