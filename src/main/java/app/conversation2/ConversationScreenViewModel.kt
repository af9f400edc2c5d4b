/*
 * Drives a conversation screen. It reads its arguments and flags from the saved state, starts a
 * conversation load, and folds the repository's typing, connection, theme and restored-message
 * flows into one immutable screen state, exposed as uiStateFlow. UI events enter through onEvent,
 * which either updates that state directly or launches repository work, mostly on the SDK scope.
 * Loading runs through setRefreshing, then loadConversation, then buildState. Paging older
 * messages runs through loadMoreMessages and fetchWithLoading, then refreshConversationState or
 * onLoadFailed, and each step rebuilds the message log with a different load status.
 */
package app.conversation2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsProcessor
import app.conversationkit.ConversationKitEventListener
import app.conversationkit.ConversationKitResult
import app.conversation2.ConversationEventObject
import app.core.currentMessagingComponent
import app.core.shouldShowComposer
import app.events.ConversationOpenedEvent
import app.mapper.MessageLogEntryMapper
import app.messaging.MessagingEventDispatcher
import app.model.CarouselContent
import app.model.Conversation
import app.model.FileContent
import app.model.FileUploadContent
import app.model.FormContent
import app.model.ImageContent
import app.model.Message
import app.model.TextContent
import app.model.create
import app.navigation.MessagingScreenNavigationLogic
import app.notification.MessagingEventType
import app.screen.NewMessagesDividerHandler
import app.screen.VisibleScreenTracker
import app.settings.MessagingSettings
import app.title.ConversationTitleProvider
import app.typing.EventPublisher
import app.ui2.ResultUtils
import app.event2.ConnectionStatus
import app.uimodel.UploadFile
import app.upload.UploadFileResourceProvider
import app.waittime.WaitTimeBannerService
import app.waittimestate.WaitTimeBannerState
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/**
 * Owns no network or storage logic itself: the repository, kit and banner service do that work,
 * and this class only sequences their calls and turns their results into ConversationScreenState
 * copies.
 */
internal class ConversationScreenViewModel(
    private val messagingSettings: MessagingSettings,
    private val messageLogEntryMapper: MessageLogEntryMapper,
    private val newMessagesDividerHandler: NewMessagesDividerHandler,
    private val savedState: SavedStateHandle,
    private val visibleScreenTracker: VisibleScreenTracker,
    private val sdkCoroutineScope: CoroutineScope,
    private val uploadFileResourceProvider: UploadFileResourceProvider,
    private val conversationScreenRepository: FormFieldRepository,
    private val conversationTypingEvents: EventPublisher,
    private val conversationTitleProvider: ConversationTitleProvider,
    private val waitTimeBannerService: WaitTimeBannerService,
    private val messagingEventDispatcher: MessagingEventDispatcher,
    private val analyticsProcessor: AnalyticsProcessor,
) : ViewModel() {
    /** The saved state of the screen (app.conversation2.RestoreUrisCoroutine stores restored URIs in it). */
    internal val savedStateHandle: SavedStateHandle get() = savedState

    /**
     * Holds the load started by the last setRefreshing call, so the next call can cancel it before
     * launching a new one.
     */
    private var refreshJob: Job? = null
    /**
     * With an unlimited channel, trySend always succeeds. Kit events that arrive when nothing is
     * collecting are queued until combinedFlow is collected.
     */
    private val actionChannel = Channel<Any>(Channel.UNLIMITED)

    // Screen events together with the wait time banner events
    val combinedFlow: Flow<Any> = merge(actionChannel.receiveAsFlow(), waitTimeBannerService.events)
    /**
     * Null on a first open without an argument; loadConversation replaces it with the resolved id
     * and writes it back, so a recreated view model reopens the same conversation.
     */
    private var conversationId: String? = savedState.get<String>("ConversationFragment.ARG_CONVERSATION_ID")
    /**
     * Stays null when the screen was not opened with a notification id; it is passed as-is to the
     * repository and the notification event.
     */
    private val notificationId: Int? = savedState.get<Int>("NOTIFICATION_ID")
    /**
     * A missing argument is read as false when passed to startConversation.
     */
    private val shouldStartDefaultConversation: Boolean? =
        savedState.get<Boolean>("ConversationFragment.ARG_SHOULD_START_DEFAULT_CONVERSATION")
    /**
     * Stored as a JSON string; any exception while decoding gives null, the same result as a
     * missing argument.
     */
    private val navigationLogic: MessagingScreenNavigationLogic? =
        savedState.get<String>("ConversationFragment.ARG_MESSAGING_SCREEN_NAVIGATION_LOGIC")?.let { logicStr ->
            try {
                Json.decodeFromString(MessagingScreenNavigationLogic.serializer(), logicStr)
            } catch (e: Exception) {
                null
            }
        }
    /**
     * These flags are read once here; the getStateFlow default covers a missing key and the elvis
     * covers a stored null.
     */
    private var hasSentProactiveReferralData: Boolean =
        savedState.getStateFlow<Boolean?>("HAS_SENT_PROACTIVE_REFERRAL_DATA", false).value ?: false
    private var hasRepliedToProactiveMessage: Boolean =
        savedState.getStateFlow<Boolean?>("HAS_REPLIED_TO_PROACTIVE_MESSAGE", false).value ?: false
    /**
     * Set to true and persisted by the revocation collector in init, so a recreated view model
     * passes true to the repository.
     */
    private var userAccessRevoked: Boolean =
        savedState.getStateFlow<Boolean?>("KEY_USER_ACCESS_REVOKED", false).value ?: false
    /**
     * Filled only by the repository's restoredMessages flow.
     */
    val messageListState = MutableStateFlow<List<Message>>(emptyList())
    /**
     * Forwards every kit event into actionChannel. It is added in init and removed in onCleared,
     * so the kit stops calling into a cleared view model.
     */
    private val screenListener = ConversationKitEventListener { event -> actionChannel.trySend(event) }
    /**
     * The initial state copies title, description, logo and attachment flag from the settings; all
     * other fields keep their defaults until a load completes.
     */
    private val uiState = MutableStateFlow(
        ConversationScreenState(
            title = messagingSettings.title,
            description = messagingSettings.description,
            toolbarImageUrl = messagingSettings.logoUrl,
            attachmentsEnabled = messagingSettings.attachmentsEnabled,
        )
    )
    val uiStateFlow: StateFlow<ConversationScreenState> = uiState.asStateFlow()

    /**
     * The proactive ids and the revoked flag are assigned on the repository before
     * setRefreshing(true) launches the first load, so that load sees them.
     */
    init {
        // Sent once per view model, with the current time, a fresh random id and the saved
        // conversation id, which may still be null here.
        messagingEventDispatcher.onEvent(
            ConversationOpenedEvent(
                ResultUtils.toTimestamp(Date()),
                UUID.randomUUID().toString(),
                conversationId,
            )
        )
        // Each of these collectors copies one field into uiState, so a typing, connection or theme
        // change never discards the rest of the state.
        viewModelScope.launch {
            conversationTypingEvents.typingUser.collect { typingUser ->
                uiState.update { it.copy(typingUser = typingUser) }
            }
        }
        viewModelScope.launch {
            conversationScreenRepository.connectionState.collect { connectionState ->
                uiState.update { it.copy(connectionState = connectionState) }
            }
        }
        viewModelScope.launch {
            conversationScreenRepository.messagingTheme.collect { theme ->
                uiState.update { it.copy(messagingTheme = theme) }
            }
        }
        // When no messaging component is available, no notification event is sent. The launch uses
        // the component's own scope, so it is not cancelled when this view model is cleared.
        currentMessagingComponent()?.let { messaging ->
            messaging.coroutineScope.launch {
                messaging.sendNotificationEvent(notificationId, MessagingEventType.CONVERSATION_OPENED)
            }
        }
        // The referral data is only sent once for a proactive message notification
        val referralNotificationId = if (hasSentProactiveReferralData) null else notificationId
        // For example, with notificationId 7 and the flag false, both ids are 7; once the flag is
        // true, only notificationId keeps 7 and the referral id is null.
        val proactiveMessageIds = conversationScreenRepository.proactiveMessageIds
        proactiveMessageIds.notificationId = notificationId
        proactiveMessageIds.referralNotificationId = referralNotificationId
        conversationScreenRepository.userAccessRevoked = userAccessRevoked
        conversationScreenRepository.conversationKit.addEventListener(screenListener)
        // Resets the state to IDLE with settings-based title and logo, then launches the first
        // loadConversation(true).
        setRefreshing(true)
        viewModelScope.launch {
            visibleScreenTracker.onConversationScreenVisible()
        }
        viewModelScope.launch {
            analyticsProcessor.onConversationScreenOpened()
        }
        // Copied to a local because the property is a mutable var; the read-marking is skipped
        // when no id was saved.
        val currentConversationId = conversationId
        if (currentConversationId != null) {
            viewModelScope.launch {
                conversationScreenRepository.markConversationAsRead(currentConversationId)
            }
        }
        viewModelScope.launch {
            conversationScreenRepository.restoredMessages.collect { messages ->
                messageListState.value = messages
            }
        }
        // Each revocation event sets the in-memory flag and persists it; repeated events simply
        // write true again.
        viewModelScope.launch {
            conversationScreenRepository.userAccessRevokedEvents.collect {
                userAccessRevoked = true
                savedState["KEY_USER_ACCESS_REVOKED"] = true
            }
        }
    }

    /**
     * The screen listener is always removed. The banner service is reset only when it reports
     * running: its polling job and retry count are cleared, the banner is hidden, and its own kit
     * listener is removed.
     */
    override fun onCleared() {
        super.onCleared()
        conversationScreenRepository.conversationKit.removeEventListener(screenListener)
        if (!waitTimeBannerService.isRunning()) {
            return
        }
        waitTimeBannerService.pollingJob = null
        waitTimeBannerService.retryCount = 0
        waitTimeBannerService.state.update { WaitTimeBannerState.Hidden }
        waitTimeBannerService.conversationKit.removeEventListener(waitTimeBannerService.conversationKitEventListener)
    }

    /**
     * Returns without doing anything when the conversation has no earlier page or a page load is
     * already LOADING. Otherwise it marks the log LOADING, asks the kit for messages before the
     * timestamp, then rebuilds with NONE on success or FAILED on failure.
     */
    suspend fun loadMoreMessages(action: LoadMoreMessages) {
        val conversationId = action.conversationId
        val beforeTimestamp = action.beforeTimestamp
        // Uses the conversation already in the state when one is present, so no repository call is
        // made on the usual path.
        val conversation = fetchConversation(conversationId)
        val isLoading = uiState.value.loadMoreStatus == ConnectionStatus.LOADING
        if (!conversation.hasPrevious || isLoading) {
            return
        }
        uiState.update { fetchWithLoading(it, conversationId) }
        when (conversationScreenRepository.conversationKit.loadMoreMessages(conversationId, beforeTimestamp)) {
            is ConversationKitResult.Success -> uiState.update { refreshConversationState(it, conversationId) }
            is ConversationKitResult.Failure -> uiState.update { onLoadFailed(it, conversationId) }
        }
    }

    /**
     * Returns at once if the status is already SUCCESS; after a FAILED load it keeps suspending
     * until a later load succeeds.
     */
    suspend fun awaitState(): ConversationScreenState =
        uiState.filter { it.status == ReorderMode.SUCCESS }.first()

    /**
     * Merges a loaded conversation into the given state without touching uiState; loadConversation
     * applies the result inside uiState.update.
     */
    fun buildState(
        state: ConversationScreenState,
        conversation: Conversation,
        initialLoad: Boolean,
        currentUserId: String?,
        composerText: String?,
        status: ReorderMode?,
    ): ConversationScreenState {
        // Author of the latest message not sent by the current participant
        val lastParticipant = conversation.messages
            .lastOrNull { !it.isAuthoredBy(conversation.myself) }
            ?.author
        val displayName = conversation.displayName
        val lastUpdatedAt = conversation.lastUpdatedAt
        val newMessagesDividerDate = newMessagesDividerHandler.getNewMessagesDividerDate(conversation.id)
        val messageLog = messageLogEntryMapper.map(
            conversation,
            newMessagesDividerDate,
            state.typingUser,
            ConnectionStatus.NONE,
            currentUserId,
        )
        // Only the last message counts, and only for these five content types; any other type, or
        // an empty list, gives false, and the elvis turns a null flag into false.
        val blockChatInput = when (val content = conversation.messages.lastOrNull()?.content) {
            is FileContent, is TextContent, is CarouselContent, is ImageContent, is FormContent ->
                content.blockChatInput
            else -> false
        } ?: false
        val multiConversationsEnabled = messagingSettings.multiConversationsEnabled
        // With multiple conversations disabled, title, image and accessibility title all come from
        // the settings and ignore the conversation.
        val title = if (multiConversationsEnabled) {
            conversationTitleProvider.getTitle(
                displayName,
                lastUpdatedAt,
                lastParticipant?.displayName ?: messagingSettings.title,
            )
        } else {
            messagingSettings.title
        }
        val toolbarImageUrl = if (multiConversationsEnabled) {
            // For example, with no conversation icon and a last participant whose avatar is set,
            // the avatar is used; with neither, the settings logo.
            conversation.iconUrl ?: lastParticipant?.avatarUrl ?: messagingSettings.logoUrl
        } else {
            messagingSettings.logoUrl
        }
        val accessibilityTitle = if (multiConversationsEnabled) {
            // Falls back in order to the display name, the formatted last update time, the last
            // participant's name, and finally the settings title.
            displayName
                ?: lastUpdatedAt?.let { conversationTitleProvider.formatDate(2131888175, it, true) }
                ?: lastParticipant?.displayName
                ?: messagingSettings.title
        } else {
            messagingSettings.title
        }
        // Closes the permission dialog and clears the focused form on every rebuild, while keeping
        // the connection, typing and load-more fields. The status is replaced only when a non-null
        // one is passed.
        return state.copy(
            title = title,
            toolbarImageUrl = toolbarImageUrl,
            messageLog = messageLog,
            conversation = conversation,
            blockChatInput = blockChatInput,
            connectionState = state.connectionState,
            composerText = composerText,
            typingUser = state.typingUser,
            showDeniedPermissionDialog = false,
            loadMoreStatus = state.loadMoreStatus,
            showComposer = shouldShowComposer(conversation),
            status = status ?: state.status,
            initialLoad = initialLoad,
            currentUserId = currentUserId,
            focusedForm = null,
            accessibilityTitle = accessibilityTitle,
        )
    }

    /**
     * Pure UI events update uiState synchronously. Sends, uploads, persistence and paging run on
     * sdkCoroutineScope, which this view model does not cancel when it is cleared, while the
     * postback status update and URI handling run on viewModelScope.
     */
    fun onEvent(event: ConversationEventObject) {
        when (event) {
            is SendTextMessage -> {
                val conversationId = event.conversationId
                val message = Message.create(
                    content = TextContent(event.text),
                    metadata = event.metadata,
                    payload = event.payload,
                )
                sdkCoroutineScope.launch {
                    conversationScreenRepository.sendMessage(message, conversationId)
                }
            }

            is ResendFailedMessage -> {
                val conversationId = event.conversationId
                sdkCoroutineScope.launch {
                    conversationScreenRepository.resendFailedMessage(event, conversationId)
                }
            }

            is UploadFiles -> {
                val conversationId = event.conversationId
                sdkCoroutineScope.launch {
                    // The upload files are resolved inside the launched coroutine, and that same
                    // scope is handed on so each file gets its own child send.
                    dispatchMessages(this, uploadFileResourceProvider.getUploadFiles(event), conversationId)
                }
            }

            is SendActivityData -> {
                val conversationId = event.conversationId
                sdkCoroutineScope.launch {
                    conversationScreenRepository.sendActivityData(event, conversationId)
                }
            }

            is SendFormResponse -> {
                val conversationId = event.conversationId
                sdkCoroutineScope.launch {
                    conversationScreenRepository.sendFormResponse(event, conversationId)
                }
            }

            is ClearNewMessagesDivider -> {
                // Resets the divider handler; later rebuilds read the divider date from it again.
                sdkCoroutineScope.launch {
                    newMessagesDividerHandler.reset()
                }
            }

            is FormFocusChanged -> uiState.update { it.copy(focusedForm = event.focusedForm) }

            is DismissDeniedPermissionDialog -> uiState.update { it.copy(showDeniedPermissionDialog = false) }

            is ShowDeniedPermissionDialog -> uiState.update { it.copy(showDeniedPermissionDialog = true) }

            is PersistComposerText -> {
                val conversationId = event.conversationId
                val composerText = event.composerText
                sdkCoroutineScope.launch {
                    conversationScreenRepository.persistComposerText(conversationId, composerText)
                }
            }

            is LoadMoreMessages -> {
                // Runs the paging steps on the SDK scope, so the early-return check in
                // loadMoreMessages is what guards against overlapping page loads.
                sdkCoroutineScope.launch {
                    loadMoreMessages(event)
                }
            }

            is ConversationLoadEvent -> setRefreshing(false)

            is MessageAnnounced -> uiState.update { it.copy(shouldAnnounceMessage = false) }

            is SendPostbackMessage -> {
                val conversationId = event.conversationId
                val actionId = event.actionId
                // The LOADING status and the send run in two separate coroutines on different
                // scopes, so neither waits for the other.
                viewModelScope.launch {
                    conversationScreenRepository.updatePostbackStatus(conversationId, PostbackStatus.LOADING, actionId)
                }
                sdkCoroutineScope.launch {
                    conversationScreenRepository.sendPostbackMessage(event, conversationId)
                }
            }

            is ScrollHandled -> uiState.update { it.copy(scrollToLatest = false) }

            is SendTypingIndicator -> {
                sdkCoroutineScope.launch {
                    conversationScreenRepository.sendTypingIndicator(event)
                }
            }

            is HandleUri -> {
                viewModelScope.launch {
                    conversationScreenRepository.handleUri(event)
                }
            }

            is DismissWaitTimeBanner -> waitTimeBannerService.dismiss()
        }
    }

    /**
     * Uses the cached conversation when present and maps the log with FAILED, so the log can show
     * the failure; the conversation in the state is left unchanged.
     */
    suspend fun onLoadFailed(
        state: ConversationScreenState,
        conversationId: String,
    ): ConversationScreenState {
        val conversation = fetchConversation(conversationId)
        val newMessagesDividerDate = newMessagesDividerHandler.getNewMessagesDividerDate(conversation.id)
        val mapped = messageLogEntryMapper.map(
            conversation,
            newMessagesDividerDate,
            state.typingUser,
            ConnectionStatus.FAILED,
            state.currentUserId,
        )
        return state.copy(
            messageLog = mapped,
            loadMoreStatus = ConnectionStatus.FAILED,
        )
    }

    /**
     * A conversation fetched here is not stored back into the state, so repeated calls while no
     * conversation is loaded hit the repository each time.
     */
    suspend fun fetchConversation(conversationId: String): Conversation {
        val conversation = uiState.value.conversation
        return if (conversation != null) {
            conversation
        } else {
            conversationScreenRepository.getConversation(conversationId)
        }
    }

    /**
     * Always re-reads from the repository, so older messages just loaded by the kit appear; it
     * stores that conversation and returns the status to NONE.
     */
    suspend fun refreshConversationState(
        state: ConversationScreenState,
        conversationId: String,
    ): ConversationScreenState {
        val conversation = conversationScreenRepository.getConversation(conversationId)
        val newMessagesDividerDate = newMessagesDividerHandler.getNewMessagesDividerDate(conversation.id)
        val mapped = messageLogEntryMapper.map(
            conversation,
            newMessagesDividerDate,
            state.typingUser,
            ConnectionStatus.NONE,
            state.currentUserId,
        )
        return state.copy(
            conversation = conversation,
            messageLog = mapped,
            loadMoreStatus = ConnectionStatus.NONE,
        )
    }

    /**
     * Passes the possibly null saved id together with the settings and navigation arguments; the
     * repository decides which conversation to start or reuse.
     */
    suspend fun loadConversation(initialLoad: Boolean) {
        try {
            val conversation = conversationScreenRepository.startConversation(
                conversationId,
                messagingSettings.fetchLatestConversation,
                messagingSettings.multiConversationsEnabled,
                navigationLogic,
                shouldStartDefaultConversation ?: false,
            )
            conversationId = conversation.id
            savedState["ConversationFragment.ARG_CONVERSATION_ID"] = conversation.id
            val composerText = conversationScreenRepository.getPersistedComposerText(conversation.id)
            // The divider date is updated only when there are messages; for an empty conversation,
            // buildState reads whatever date the handler already holds.
            if (conversation.messages.isNotEmpty()) {
                newMessagesDividerHandler.updateNewMessagesDividerDate(conversation)
            }
            uiState.update { state ->
                buildState(
                    state,
                    conversation,
                    initialLoad,
                    conversationScreenRepository.getCurrentUserId(),
                    composerText,
                    ReorderMode.SUCCESS,
                )
            }
        } catch (e: Throwable) {
            // Cancellation is rethrown so that a newer setRefreshing call can stop this load
            // without it being marked FAILED.
            if (e is CancellationException) throw e
            // Any other error keeps the current state but blocks input and marks the load FAILED.
            uiState.update { it.copy(blockChatInput = true, status = ReorderMode.FAILED) }
        }
    }

    /**
     * Same mapping as onLoadFailed with LOADING, so the log can show progress while the kit
     * fetches the earlier page.
     */
    suspend fun fetchWithLoading(
        state: ConversationScreenState,
        conversationId: String,
    ): ConversationScreenState {
        val conversation = fetchConversation(conversationId)
        val newMessagesDividerDate = newMessagesDividerHandler.getNewMessagesDividerDate(conversation.id)
        val mapped = messageLogEntryMapper.map(
            conversation,
            newMessagesDividerDate,
            state.typingUser,
            ConnectionStatus.LOADING,
            state.currentUserId,
        )
        return state.copy(
            messageLog = mapped,
            loadMoreStatus = ConnectionStatus.LOADING,
        )
    }

    /**
     * With true, the state is rebuilt from scratch, keeping only the theme, the attachment flag
     * and the user id. With false, the current state is kept and only input blocking and LOADING
     * are set. In both cases the previous load job is cancelled before the new one starts.
     */
    fun setRefreshing(isInitialLoad: Boolean) {
        uiState.update { state ->
            if (isInitialLoad) {
                ConversationScreenState(
                    messagingTheme = state.messagingTheme,
                    title = messagingSettings.title,
                    description = messagingSettings.description,
                    toolbarImageUrl = messagingSettings.logoUrl,
                    attachmentsEnabled = state.attachmentsEnabled,
                    status = ReorderMode.IDLE,
                    currentUserId = state.currentUserId,
                )
            } else {
                state.copy(blockChatInput = true, status = ReorderMode.LOADING)
            }
        }
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            loadConversation(isInitialLoad)
        }
    }

    /**
     * Builds one file-upload message per entry, each sent in its own coroutine, so sends may
     * finish in any order; an empty list sends nothing.
     */
    private fun dispatchMessages(
        scope: CoroutineScope,
        messages: List<UploadFile>,
        conversationId: String,
    ) {
        messages.forEachIndexed { _, entry ->
            val content = FileUploadContent(entry.size, entry.uri, entry.name, entry.mimeType)
            val message = Message.create(content)
            scope.launch {
                conversationScreenRepository.sendMessage(message, conversationId)
            }
        }
    }
}
