/*
 * Decides which messaging screen to show, publishes that choice as a state flow, and reports
 * analytics for screen and conversation changes. On creation it reads the conversation,
 * notification and campaign ids from the SavedStateHandle: with none it navigates to the saved
 * entry screen, otherwise it may dispatch a campaign-notification event and then shows the
 * conversation. Later UI events come through onEvent, which reuses the same navigate and
 * showConversation paths, and closing the screen clears the notification and campaign ids from the
 * handle. Analytics work runs in viewModelScope coroutines, so it ends with the view model.
 */
package zendesk.messaging.internal

import analytics.AnalyticsProcessor
import analytics.ConversationClosed
import analytics.ConversationOpened
import analytics.MessagingScreenOpened
import analytics.NotificationConversationOpened
import analyticsevents.AnalyticsEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dispatch.MessagingEventDispatcher
import entrypoint.MessagingEntryPointHandler
import events.CampaignNotificationOpened
import events.MessagingEvent
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import screens.CloseBehavior
import screens.ConversationListScreen
import screens.ConversationScreen
import screens.MessagingScreen
import screens.MostRecentActiveConversation
import screens.NewConversationScreen
import state.SavedStateProperty
import tasks.ViewModelCoroutine
import time.DateConverter

class MessagingViewModel(
    val messagingEntryPointHandler: MessagingEntryPointHandler,
    val savedStateHandle: SavedStateHandle,
    val analyticsProcessor: AnalyticsProcessor,
    messagingEventDispatcher: MessagingEventDispatcher,
) : ViewModel() {

    /**
     * Read once at creation, so later changes to the saved CONVERSATION_ID are not seen here;
     * ConversationStarted overwrites this in memory only, without writing it back to the handle.
     */
    var conversationId: String? = savedStateHandle.getLiveData<String>("CONVERSATION_ID").value

    /**
     * Passes MostRecentActiveConversation(0) to SavedStateProperty as the default screen.
     */
    internal val SavedStateHandle.messagingScreen: MessagingScreen by SavedStateProperty(MostRecentActiveConversation(0))

    /**
     * -1 stands for no notification, and the same value is written back when the screen closes.
     */
    val notificationId: MutableLiveData<Int> = savedStateHandle.getLiveData("NOTIFICATION_ID", -1)

    val mutableState: MutableStateFlow<MessagingScreenState>

    val state: StateFlow<MessagingScreenState>

    init {
        val campaignId: LiveData<String> = savedStateHandle.getLiveData("CAMPAIGN_ID")
        mutableState = MutableStateFlow(ScreenHidden)
        state = mutableState.asStateFlow()
        // Example: a plain launch has no CONVERSATION_ID and NOTIFICATION_ID falls back to -1, so
        // the saved entry screen is shown; a launch carrying notification 7 takes the else branch
        // instead.
        if (conversationId == null && notificationId.value == -1) {
            navigate(savedStateHandle.messagingScreen)
        } else {
            val notification = notificationId.value
            val campaign = campaignId.value
            // The campaign event needs both a notification id and a non-empty campaign id; it gets
            // a random UUID and the current time as its timestamp.
            if (notification != null && campaign != null && campaign.isNotEmpty()) {
                val id = UUID.randomUUID().toString()
                val timestamp = DateConverter.toTimestamp(Date())
                messagingEventDispatcher.onEvent.invoke(
                    MessagingEvent(id, timestamp, CampaignNotificationOpened(notification, campaign))
                )
            }
            showConversation(conversationId, notificationId.value)
        }
        track(MessagingScreenOpened)
    }

    fun showConversation(conversationId: String?, notificationId: Int?) {
        mutableState.update { ScreenLoading }
        mutableState.update {
            // -1 is turned into null, so the destination carries a notification id only when one
            // was given; for example, 7 stays 7.
            val shownNotificationId = if (notificationId == null || notificationId != -1) notificationId else null
            ScreenShown(true, ConversationDestination(conversationId, shownNotificationId))
        }
        // Exactly one of the two open events is tracked per call, chosen by the same test that set
        // the destination's id.
        if (notificationId == null || notificationId != -1) {
            track(NotificationConversationOpened)
            return
        }
        track(ConversationOpened)
    }

    fun onEvent(event: MessagingScreenEvent) {
        when (event) {
            is OpenEntryScreen -> {
                navigate(savedStateHandle.messagingScreen)
            }
            is ConversationStarted -> {
                conversationId = event.conversationId
                showConversation(conversationId, notificationId.value)
            }
            ScreenClosed -> {
                // Only a shown screen can report a closed conversation; a hidden or loading state
                // skips tracking.
                val shown = mutableState.value as? ScreenShown
                if (shown != null) {
                    val destination = shown.destination
                    val fragmentTag = if (destination is ConversationDestination) "ConversationFragment" else "ConversationListFragment"
                    if (fragmentTag == "ConversationFragment" && !shown.openedDirectly) {
                        track(ConversationClosed)
                    }
                }
                mutableState.update { ScreenHidden }
                // Clearing these ids stops a view model built later from this handle from sending
                // the campaign event again.
                savedStateHandle.set("NOTIFICATION_ID", -1)
                savedStateHandle.set<String>("CAMPAIGN_ID", null)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun navigate(screen: MessagingScreen) {
        // The loading state is set before the coroutine is launched, so observers see loading at
        // once rather than the previous screen.
        mutableState.update { ScreenLoading }
        viewModelScope.launch(block = ViewModelCoroutine(this, screen, null, 17))
    }

    fun track(event: AnalyticsEvent) {
        viewModelScope.launch(block = ViewModelCoroutine(this, event, null, 18))
    }

    companion object {

        @JvmStatic
        fun trackScreenAction(viewModel: MessagingViewModel, screen: MessagingScreen, source: String) {
            // The screen name, the caller's source and the close action together form the
            // ScreenActionEvent that worker kind 0 sends, in that field order.
            val screenName = when (screen) {
                is MostRecentActiveConversation -> "mostRecentActiveConversation"
                is ConversationListScreen -> "conversationListScreen"
                is ConversationScreen -> "conversation"
                is NewConversationScreen -> "newConversation"
                else -> throw NoWhenBranchMatchedException()
            }
            val action = when (screen) {
                is MostRecentActiveConversation -> closeActionName(screen.closeBehavior)
                is ConversationListScreen -> "close"
                is ConversationScreen -> closeActionName(screen.closeBehavior)
                is NewConversationScreen -> closeActionName(screen.closeBehavior)
                else -> throw NoWhenBranchMatchedException()
            }
            viewModel.viewModelScope.launch {
                MessagingCoroutineWorker(viewModel, screenName, source, action, null, 0).invoke(this)
            }
        }

        @JvmStatic
        fun closeActionName(closeBehavior: CloseBehavior): String {
            // Relies on the declaration order of CloseBehavior's constants, so reordering them
            // changes the reported action.
            return when (closeBehavior.ordinal) {
                0 -> "close"
                1 -> "conversationlist"
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
