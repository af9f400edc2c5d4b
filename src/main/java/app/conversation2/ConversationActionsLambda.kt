/*
 * Runs one long-lived job for the conversation view model, chosen by caseType. Cases 0 to 4
 * collect a repository, state or tracker flow into a ConversationEventCollector of the same
 * number. Case 6 reloads the conversation and then reissues a failed older-messages load. Case 5
 * and any other value refresh the repository client.
 */
package app.conversation2

import app.flow.ForwardingCollector
import kotlinx.coroutines.CoroutineScope
import messaging.LoadMoreStatus

/**
 * Coroutine body started by the view model; [caseType] selects which job it runs.
 */
class ConversationActionsLambda(
    private val viewModel: ConversationScreenViewModel,
    private val caseType: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (caseType) {
            // Collecting suspends this coroutine until the referral flow completes or the scope is
            // cancelled, so the job stays busy for its whole lifetime.
            0 -> viewModel.conversationRepository.referralRequests.collect(ConversationEventCollector(viewModel, 0))

            // State flows never complete, so this collection does not return.
            1 -> viewModel.screenState.collect(ConversationEventCollector(viewModel, 1))

            // visibleMessages is written by collector 1, so this case receives the message
            // summaries derived from each screen state and hands them to collector 2 through a
            // ForwardingCollector wrapper.
            2 -> viewModel.visibleMessages.collect(ForwardingCollector(ConversationEventCollector(viewModel, 2), 1))

            3 -> viewModel.typingTracker.events.collect(ConversationEventCollector(viewModel, 3))

            4 -> viewModel.visibilityTracker.visibilityEvents.collect(ConversationEventCollector(viewModel, 4))

            5 -> viewModel.conversationRepository.client.refresh()

            6 -> {
                val screenState = viewModel.mutableScreenState
                viewModel.loadConversation(false)
                // The state is read only after loadConversation returns. LoadMoreMessages is sent
                // again only if loadMoreStatus is FAILED and a conversation is present. The first
                // message's timestamp serves as the cursor, and first() throws if the message list
                // is empty.
                if (screenState.value.loadMoreStatus == LoadMoreStatus.FAILED) {
                    val conversation = screenState.value.conversation
                    if (conversation != null) {
                        viewModel.handleActionEvent(
                            LoadMoreMessages(conversation.id, conversation.messages.first().timestamp)
                        )
                    }
                }
            }

            else -> viewModel.conversationRepository.client.refresh()
        }
    }
}
