/*
 * Declares the closed sets of actions the chat view model receives and of results it returns for
 * actions it doesn't handle itself. Because both interfaces are sealed, an exhaustive when over
 * either fails to compile until a newly added member is handled. Data classes carry a payload;
 * data objects are singletons that compare equal and print by name.
 */
package conversation

/**
 * What the support chat screen's view model (chat.ChatViewModel) is asked to do; app.dispatch2.SuspendBlock
 * kind 2 hands each action to the view model. Only the fields that kind reads are declared.
 */
sealed interface ConversationAction

/**
 * The content is untyped, so whoever handles it must cast it.
 */
data class ShowContent(val content: Any?) : ConversationAction
data object Start : ConversationAction
data object Stop : ConversationAction
data class Select(val item: Any?) : ConversationAction
data object Restart : ConversationAction
data object OpenSupport : ConversationAction
data object Resume : ConversationAction
data object Load : ConversationAction
data object LoadMore : ConversationAction
data object Send : ConversationAction
data object Retry : ConversationAction
/**
 * TextChanged and TextSubmitted both carry the full text, not a difference, so the handler can
 * tell typing apart from a send.
 */
data class TextChanged(val text: String) : ConversationAction
data class TextSubmitted(val text: String) : ConversationAction
data object AttachmentAdded : ConversationAction
data object AttachmentRemoved : ConversationAction
data object ItemClicked : ConversationAction
data object ItemLongClicked : ConversationAction
data object Delete : ConversationAction
data object Copy : ConversationAction
data object Share : ConversationAction
data object Edit : ConversationAction
data object Report : ConversationAction
data object Rate : ConversationAction
data object Accept : ConversationAction
data object Reject : ConversationAction
data object Confirm : ConversationAction
data object Cancel : ConversationAction
data object Dismiss : ConversationAction
data class ShowError(val error: Any?) : ConversationAction
data object Clear : ConversationAction
data object Expand : ConversationAction
data object Collapse : ConversationAction
data object Download : ConversationAction
data object Upload : ConversationAction
data object Open : ConversationAction
data object Close : ConversationAction
data object Mute : ConversationAction
data object Unmute : ConversationAction
data object Pin : ConversationAction

/** What an action that the chat view model doesn't handle itself results in. */
sealed interface ConversationResult

data class ContentShown(val content: Any?) : ConversationResult
data object Stopped : ConversationResult
data class ItemSelected(val item: Any?) : ConversationResult
/**
 * The route is typed, but extras is untyped and may be null.
 */
data class Navigate(val route: chatroute.Route, val extras: Any?) : ConversationResult
data class ErrorShown(val error: Any?) : ConversationResult
/**
 * The result for an action that leaves the screen as it is.
 */
data object NoChange : ConversationResult
