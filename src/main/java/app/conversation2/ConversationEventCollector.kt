/*
 * Reacts to values from the view model's flows, with one stream per type number. Screen states (1)
 * are reduced to MessageSummary lists and written into visibleMessages, whose emissions (2) become
 * MessagesUpdatedEvent analytics. Referral requests (0) record the proactive referral once, typing
 * events (3) become activity actions, and visibility changes (4) pause or resume the conversation
 * and log shown or hidden events. Any other type stores a time filter in the screen state.
 * Analytics events are skipped while no conversation id is known.
 */
package app.conversation2

import app.actions.PauseConversation
import app.actions.ResumeConversation
import app.analytics.ConversationHiddenEvent
import app.analytics.ConversationShownEvent
import app.analytics.HiddenPayload
import app.analytics.MessageSummary
import app.analytics.MessagesUpdatedEvent
import app.analytics.SenderRole
import app.analytics.ShownPayload
import app.timefilter.TimeFilterOption
import app.messages.ActivityType
import app.messages.AuthorType
import app.time.toEpochMillis
import app.visibility.ScreenHidden
import app.visibility.ScreenVisibility
import app.visibility.ScreenVisible
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import java.util.Date
import java.util.UUID

/**
 * Collects one of the view model's flows; [type] selects which one this instance handles.
 */
class ConversationEventCollector(
    private val viewModel: ConversationScreenViewModel,
    private val type: Int,
) : FlowCollector<Any?> {

    /**
     * Pause or resume is processed for every visibility change, whether or not a conversation id
     * exists. Only the analytics event depends on the id, and it carries a fresh random UUID and
     * the current time in epoch millis.
     */
    suspend fun handleVisibility(visibility: ScreenVisibility) {
        val actionProcessor = viewModel.actionProcessor
        when (visibility) {
            is ScreenVisible -> {
                actionProcessor.process(ResumeConversation)
                val conversationId = viewModel.conversationId
                if (conversationId != null) {
                    viewModel.eventDispatcher.onEvent(
                        ConversationShownEvent(
                            UUID.randomUUID().toString(),
                            toEpochMillis(Date()),
                            ShownPayload(conversationId),
                        )
                    )
                }
            }

            is ScreenHidden -> {
                actionProcessor.process(PauseConversation)
                val conversationId = viewModel.conversationId
                if (conversationId != null) {
                    viewModel.eventDispatcher.onEvent(
                        ConversationHiddenEvent(
                            UUID.randomUUID().toString(),
                            toEpochMillis(Date()),
                            HiddenPayload(conversationId),
                        )
                    )
                }
            }
        }
    }

    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> {
                // A null value passes this nullable cast but fails the check below and throws
                // NoWhenBranchMatchedException. A non-null value of another class throws
                // ClassCastException here.
                val request = value as ReferralRequest?
                val referralId = viewModel.proactiveReferralId
                if (request !is ReferralRequest) {
                    throw NoWhenBranchMatchedException()
                }
                // Runs at most once. It needs a proactive referral id and stops firing once
                // hasSentProactiveReferralData is true; that flag is set on the view model and
                // also stored in app settings under HAS_SENT_PROACTIVE_REFERRAL_DATA.
                if (referralId != null && !viewModel.hasSentProactiveReferralData) {
                    viewModel.hasSentProactiveReferralData = true
                    viewModel.appSettingsProvider.set(true, "HAS_SENT_PROACTIVE_REFERRAL_DATA")
                    val repository = viewModel.conversationRepository
                    val pendingReferralId = if (viewModel.hasSentProactiveReferralData) null else referralId
                    val referralData = repository.referralData
                    // The repository's existing referralData object is changed in place rather
                    // than replaced.
                    referralData.referralId = referralId
                    referralData.pendingReferralId = pendingReferralId
                }
            }

            1 -> {
                val state = value as ScreenState
                // visibleMessages is a MutableStateFlow, so update applies the function
                // atomically, and a summary list equal to the current one produces no new emission
                // to collector 2.
                viewModel.visibleMessages.update {
                    // Example: a message whose author type is BUSINESS becomes
                    // SenderRole.BUSINESS, and every other author type maps to USER. A state
                    // without a conversation, or without messages, yields an empty list.
                    state.conversation?.messages?.map { message ->
                        MessageSummary(
                            message.id,
                            if (message.author.type == AuthorType.BUSINESS) SenderRole.BUSINESS else SenderRole.USER,
                            toEpochMillis(message.createdDate()),
                        )
                    } ?: emptyList()
                }
            }

            2 -> {
                @Suppress("UNCHECKED_CAST")
                val messages = value as List<MessageSummary>
                // The id comes from the current screen state, not from the summaries, so a list
                // arriving while no conversation is loaded is not reported.
                val conversationId = viewModel.screenState.value.conversation?.id
                if (conversationId != null) {
                    viewModel.eventDispatcher.onEvent(
                        MessagesUpdatedEvent(
                            UUID.randomUUID().toString(),
                            conversationId,
                            toEpochMillis(Date()),
                            messages,
                        )
                    )
                }
            }

            3 -> {
                // Values that are not a TypingEvent throw ClassCastException. Each change is sent
                // as a SendActivityData action with TYPING_START or TYPING_STOP and the event's
                // own conversation id.
                when (val typingEvent = value as TypingEvent) {
                    is TypingStarted ->
                        viewModel.sendAction(SendActivityData(ActivityType.TYPING_START, typingEvent.conversationId))

                    is TypingStopped ->
                        viewModel.sendAction(SendActivityData(ActivityType.TYPING_STOP, typingEvent.conversationId))
                }
            }

            4 -> handleVisibility(value as ScreenVisibility)

            else -> {
                // Any type other than 0 to 4 treats the value as a TimeFilterOption and copies it
                // into the mutable screen state, keeping all other fields.
                val timeFilter = value as TimeFilterOption
                viewModel.mutableScreenState.update { it.copy(timeFilter = timeFilter) }
            }
        }
    }
}
