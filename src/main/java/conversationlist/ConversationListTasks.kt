package conversationlist

import app.event2.Failure
import app.event2.PersistedUserResult
import model.Conversation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/**
 * The conversation list's jobs, by [kind]: 0 starts a new conversation and asks the fragment to
 * open it, 1 loads the list once a chat user is signed in (FAILED when none is), 2 forwards the
 * conversations the messaging screens dispatch to the fragment.
 */
internal class CoroutineSuspendTask(
    private val viewModel: ConversationListViewModel,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> when (val result = viewModel.conversationKit.createConversation(null)) {
                is PersistedUserResult<*> -> {
                    val conversationId = (result.value as Conversation).id
                    viewModel.state.update {
                        it.copy(
                            spaceModuleTab = ContributionFrequencyMapping.IDLE,
                            pendingOpenConversationId = conversationId,
                        )
                    }
                    viewModel.actions.send(OpenConversationEvent(conversationId))
                }
                is Failure -> viewModel.state.update {
                    it.copy(spaceModuleTab = ContributionFrequencyMapping.FAILED)
                }
            }
            1 -> if (viewModel.loadActiveConversation() == null) {
                viewModel.state.update { it.withConversationsState(ConfettiEventState2.FAILED) }
            } else {
                viewModel.updateConversations()
            }
            else -> viewModel.messagingEventDispatcher.conversationEvents.collect { conversationId ->
                viewModel.actions.send(OpenConversationEvent(conversationId))
            }
        }
    }
}

/** Reloads the conversations (the retry after FAILED_ENTRY_POINT); kind 0 is the only one. */
internal class ConversationListJobTask(
    private val viewModel: ConversationListViewModel,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateConversations()
    }
}
