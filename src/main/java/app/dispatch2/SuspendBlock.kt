/*
 * Runs one of many unrelated coroutine bodies, picked by caseId, using the two captured values
 * first and second and the receiver passed to invoke. Most bodies cast second to a view model and
 * first to an event, then either call a view-model method or emit an output effect. Other bodies
 * run a cursor blink loop, wait out a snackbar timeout, store a fingerprint token, show a push
 * notification, or forward a flow into a collector or producer scope. Casts are unchecked, so each
 * caseId must be paired with the matching value types, or invoke throws ClassCastException.
 * Nothing is shared between calls beyond the three constructor values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.dispatch2

import account.model.CardType as AccountType
import accounttype.*
import addressform.*
import addresslookup.*
import app.addressentry.AddressEntryViewState
import android.net.ConnectivityManager
import android.os.Build
import android.view.View
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.AccessibilityManager
import androidx.core.app.NotificationCompat
import app.logging.logError
import app.rewards.ui.AccountTypeSelectionViewModel
import app.rewards.ui.SendOutput as AccountTypeSelectionEffect
import businesstype.*
import callbacks.FingerprintCallback
import chat.ChatViewModel
import chat.UnreadMessagesSource
import chatroute.Route
import chatroute.RouteType
import com.alleria.account.updateaddress.api.addressconfirmation.AddressConfirmationInput
import com.alleria.account.updateaddress.api.addressconfirmation.AddressConfirmationOutput
import com.alleria.account.updateaddress.impl.addressentry.AddressEntryOutput
import com.alleria.account.updateaddress.impl.addresssearch.AddressSearchOutput
import com.alleria.account.updateaddress.impl.raltarel.RaltaRelInput
import com.alleria.account.updateaddress.impl.raltarel.RaltaRelOutput
import com.alleria.eventhandler.api.models.StickyEvent
import com.alleria.generic.api.GenericSimpleOutput
import com.alleria.notifications.impl.NotificationsService
import com.alleria.onboarding.base.api.signup.accounttypeselection.AccountTypeSelectionOutput
import com.alleria.onboarding.locations.impl.milero.MileRoCoordinatorActivity
import com.alleria.support.impl.bottomsheet.ContactSupportBottomSheetFragment
import com.alleria.wallet.onboarding.impl.signup.accounttypeselection.AccountTypeSelectionStateHolder
import com.alleria.wallet.onboarding.impl.signup.businesstypeselection.BusinessTypeSelectionOutput
import com.alleria.wallet.onboarding.impl.signup.businesstypeselection.BusinessTypeSelectionStateHolder
import confirmation.*
import connectivity.ConnectivityCallback
import conversation.*
import devicefingerprint.DeviceFingerprintStore as TokenStore
import genericflow.*
import intro.*
import io.seon.androidsdk.exception.SeonException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.ChannelFlowOperator
import kotlinx.coroutines.suspendCancellableCoroutine
import zendesk.messaging.android.push.PushNotifications as MessagingConfig
import notifications.NotificationFactory
import selection.*
import session.NoneState
import verification.*
import workplace.*
import androidx.compose.material3.SnackbarData

/**
 * caseId fixes which body runs and how first, second and the invoke receiver are read; the
 * receiver is used only by the bodies that need a scope or collector (24, 27, 28).
 */
internal class SuspendBlock(
    private val caseId: Int,
    private val first: Any?,
    private val second: Any?,
) : suspend (Any?) -> Any? {

    /** As the launch sites build it: one captured value; the completion is given at launch. */
    constructor(first: Any?, completion: Continuation<*>?, caseId: Int) : this(caseId, first, null)

    /** As the launch sites build it: two captured values; the completion is given at launch. */
    constructor(first: Any?, second: Any?, completion: Continuation<*>?, caseId: Int) : this(caseId, first, second)

    /**
     * Ids without a branch of their own, such as 3, 5, 7, 8, 12, 16, 20, 21 or 29, all reach the
     * else branch and are treated as flow collection. Most bodies return Unit; case 2 returns its
     * chosen value and case 6 only ends through cancellation.
     */
    override suspend fun invoke(receiver: Any?): Any? = when (caseId) {
        0 -> {
            // first is not read here, and the unread state is read once through value, so the
            // badge matches the state at the moment of this call only.
            val fragment = second as ContactSupportBottomSheetFragment
            // The badge shows for every unread-messages state except IdleZero.
            fragment.showChatBadge =
                fragment.hasUnreadMessages.unReadMessagesSource.value != UnreadMessagesSource.SourceState.IdleZero
            Unit
        }

        1 -> {
            // The block always fails before the continuation can be resumed.
            suspendCancellableCoroutine<Any?> { throw NullPointerException() }
            Unit
        }

        2 -> {
            val viewModel = second as ChatViewModel
            // The result is whatever the matching branch yields: either a ready object such as
            // ContentShown, Stopped, ItemSelected, Navigate or ErrorShown, or the return value of
            // the view-model method. Any action type not listed yields NoChange.
            when (val action = first as ConversationAction) {
                is ShowContent -> ContentShown(action.content)
                is Start -> viewModel.onStart()
                is Stop -> {
                    val watcher = viewModel.networkWatcher
                    val registered = watcher.registered as AtomicBoolean
                    // The flag is cleared before unregistering, so a second Stop sees false and
                    // skips the unregister call.
                    if (registered.get()) {
                        registered.set(false)
                        try {
                            (watcher.connectivityManager as ConnectivityManager?)
                                ?.unregisterNetworkCallback(watcher.callback as ConnectivityCallback)
                        } catch (e: IllegalArgumentException) {
                            // The callback was not registered.
                        }
                    }
                    // The session is stopped even when the watcher was not registered.
                    viewModel.session.stop()
                    Stopped
                }
                is Select -> ItemSelected(action.item)
                is Restart -> viewModel.onRestart()
                is OpenSupport -> Navigate(Route(RouteType.SUPPORT), null)
                is Resume -> viewModel.onResume()
                is Load -> viewModel.onLoad(action)
                is LoadMore -> viewModel.onLoadMore()
                is Send -> viewModel.onSend(action)
                is Retry -> viewModel.onRetry(action)
                is TextChanged -> viewModel.onTextChanged(action.text)
                is TextSubmitted -> viewModel.onTextSubmitted(action.text)
                is AttachmentAdded -> viewModel.onAttachmentAdded(action)
                is AttachmentRemoved -> viewModel.onAttachmentRemoved(action)
                is ItemClicked -> viewModel.onItemClicked(action)
                is ItemLongClicked -> viewModel.onItemLongClicked(action)
                is Delete -> viewModel.onDelete(action)
                is Copy -> viewModel.onCopy(action)
                is Share -> viewModel.onShare(action)
                is Edit -> viewModel.onEdit(action)
                is Report -> viewModel.onReport(action)
                is Rate -> viewModel.onRate(action)
                is Accept -> viewModel.onAccept(action)
                is Reject -> viewModel.onReject(action)
                is Confirm -> viewModel.onConfirm(action)
                is Cancel -> viewModel.onCancel(action)
                is Dismiss -> viewModel.onDismiss(action)
                is ShowError -> ErrorShown(action.error)
                is Clear -> viewModel.onClear()
                is Expand -> viewModel.onExpand(action)
                is Collapse -> viewModel.onCollapse(action)
                is Download -> viewModel.onDownload(action)
                is Upload -> viewModel.onUpload(action)
                is Open -> viewModel.onOpen(action)
                is Close -> viewModel.onClose(action)
                is Mute -> viewModel.onMute(action)
                is Unmute -> viewModel.onUnmute(action)
                is Pin -> viewModel.onPin(action)
                else -> NoChange
            }
        }

        4 -> {
            // Each selection event maps to one view-model call with no output emitted here.
            val viewModel = second as SelectionViewModel
            when (val event = first as SelectionEvent) {
                is ItemChosen -> viewModel.onItemSelected(event.item)
                is SelectionDismissed -> viewModel.onDismissed()
            }
            Unit
        }

        6 -> {
            val cursorState = second as NoneState
            (first as Job?)?.cancelAndJoin()
            try {
                cursorState.cursorAlpha.floatValue = 1.0f
                // Without animate the cursor stays at 1.0 until cancelled and never blinks.
                if (!cursorState.animate) {
                    awaitCancellation()
                }
                // Blink: toggle visibility every 500 ms until cancelled.
                while (true) {
                    // One blink period is 1000 ms: alpha is 1 at 0 ms, 0 at 500 ms, and back to 1
                    // at 1000 ms.
                    delay(500L)
                    cursorState.cursorAlpha.floatValue = 0.0f
                    delay(500L)
                    cursorState.cursorAlpha.floatValue = 1.0f
                }
            } finally {
                // Whether cancelled while waiting or while blinking, the cursor is left hidden.
                cursorState.cursorAlpha.floatValue = 0.0f
            }
        }

        9 -> {
            val viewModel = second as AddressConfirmationViewModel
            val analytics = viewModel.analytics
            when (val event = first as AddressConfirmationEvent) {
                is AddressConfirmationLoaded -> {
                    // The rebuilt state takes the new address but keeps both buttons' current
                    // loading flags, so a loading indicator already shown is not reset by a
                    // reload.
                    val value = viewModel.viewState.value as AddressConfirmationViewState
                    viewModel._viewState.emit(
                        AddressConfirmationViewModel.buildViewState(
                            event.address,
                            value.primaryButtonLoading,
                            value.secondaryButtonLoading,
                        )
                    )
                }
                is AddressConfirmationBackTapped ->
                    viewModel.emitOutput(AddressConfirmationEffect(AddressConfirmationOutput.BackClicked))
                is AddressConfirmationCloseTapped ->
                    viewModel.emitOutput(AddressConfirmationEffect(AddressConfirmationOutput.CloseClicked))
                is PrimaryButtonTapped -> {
                    val input = viewModel.input
                    // Only onboarding input is tracked; isDeliverable picks the event name. For
                    // any other input the output is emitted without tracking.
                    if (input is AddressConfirmationInput.Onboarding) {
                        analytics.track(
                            if (input.isDeliverable) "onboardingV2:address|deliverable:primary.tap"
                            else "onboardingV2:address|undeliverable:primary.tap"
                        )
                    }
                    viewModel.emitOutput(
                        AddressConfirmationEffect(
                            AddressConfirmationOutput.PrimaryButtonClicked(event.address, event.confirmed)
                        )
                    )
                }
                is SecondaryButtonTapped -> {
                    val input = viewModel.input
                    if (input is AddressConfirmationInput.Onboarding) {
                        analytics.track(
                            if (input.isDeliverable) "onboardingV2:address|deliverable:secondary.tap"
                            else "onboardingV2:address|undeliverable:secondary.tap"
                        )
                    }
                    // When editing is allowed, the view model handles the tap itself; otherwise an
                    // output is emitted with the tapped address and true.
                    if (viewModel.allowsAddressEdit) {
                        viewModel.onSecondaryButtonClicked(event)
                    } else {
                        viewModel.emitOutput(
                            AddressConfirmationEffect(
                                AddressConfirmationOutput.SecondaryButtonClicked(event.address, true)
                            )
                        )
                    }
                }
            }
            Unit
        }

        10 -> {
            val viewModel = second as AddressEntryViewModel
            // Each copy starts from the current view state, so fields not named in copy keep their
            // values.
            when (val event = first as AddressEntryEvent) {
                is AddressSelected -> viewModel.onAddressSelected(event.address)
                // The shrunk copy's mask (503) replaces requestLine2Focus and secondaryAddressError only.
                is ManualEntryChanged -> viewModel._viewState.emit(
                    (viewModel.viewState.value as AddressEntryViewState).copy(
                        requestLine2Focus = event.value, secondaryAddressError = true,
                    )
                )
                is AddressFieldChanged -> viewModel.onFieldChanged(event)
                is AddressEntryBackTapped ->
                    viewModel.emitOutput(AddressEntryEffect(AddressEntryOutput.BackClicked))
                is AddressEntryCloseTapped ->
                    viewModel.emitOutput(AddressEntryEffect(AddressEntryOutput.CloseClicked))
                // Mask 511: only secondaryAddressError is replaced.
                is AddressErrorDismissed -> viewModel._viewState.emit(
                    (viewModel.viewState.value as AddressEntryViewState).copy(
                        secondaryAddressError = false,
                    )
                )
            }
            Unit
        }

        11 -> {
            // Here first is the service and second the push payload map.
            val service = first as NotificationsService
            val handler = MessagingConfig.handler
            // With no handler set, no builder or factory is made and the push is dropped.
            if (handler != null) {
                val factory = NotificationFactory(
                    NotificationCompat.Builder(service, "MESSAGING_NOTIFICATION_CHANNEL_ID"),
                    service,
                )
                handler.j(service, second as Map<*, *>, factory, MessagingConfig.smallIconRes)
            }
            Unit
        }

        13 -> {
            // Query changes and clearing go to the view model; taps and close only emit outputs.
            val viewModel = second as AddressSearchViewModel
            when (val event = first as AddressSearchEvent) {
                is QueryChanged -> viewModel.onQueryChanged(event)
                is SearchCleared -> viewModel.onSearchCleared()
                is SuggestionTapped -> viewModel.emitOutput(
                    AddressSearchEffect(AddressSearchOutput.AddressItemClicked(event.suggestion.address))
                )
                is EnterManuallyTapped -> viewModel.emitOutput(
                    AddressSearchEffect(
                        AddressSearchOutput.EnterAddressManuallyClicked(
                            (viewModel.viewState.value as AddressSearchViewState).query
                        )
                    )
                )
                is AddressSearchCloseTapped ->
                    viewModel.emitOutput(AddressSearchEffect(AddressSearchOutput.CloseClicked))
            }
            Unit
        }

        14 -> {
            // Unlike most bodies, first is the activity and second is the saved-workplace result
            // whose location is posted.
            val activity = first as MileRoCoordinatorActivity
            activity.eventHandler.post(StickyEvent.ChangeLocation((second as WorkplaceSaved).location))
            Unit
        }

        15 -> {
            val viewModel = second as MileRoViewModel
            // Each event is forwarded with the single field it carries, or with no argument for
            // start and back.
            when (val event = first as MileRoEvent) {
                is MileRoStarted -> viewModel.onStarted()
                is PlaceSearchCompleted -> viewModel.onPlaceSearchCompleted(event.result)
                is GenericScreenCompleted -> viewModel.onGenericScreenCompleted(event.output)
                is LocationPickCompleted -> viewModel.onLocationPickCompleted(event.result)
                is DetailsCompleted -> viewModel.onDetailsCompleted(event.result)
                is ConfirmationCompleted -> viewModel.onConfirmationCompleted(event.result)
                is ScheduleCompleted -> viewModel.onScheduleCompleted(event.result)
                is WorkplaceNameEntered -> viewModel.onWorkplaceNameEntered(event.text)
                is MileRoBackTapped -> viewModel.onBackTapped()
                is WorkplaceIdSelected -> viewModel.onWorkplaceIdSelected(event.id)
            }
            Unit
        }

        // Cases 17 to 28 run in private methods; only 24, 27 and 28 pass the receiver on.
        17 -> handleRaltaRel()
        18 -> fetchSessionToken()
        19 -> handleInteractionEvent()
        22 -> runSignupStep()
        23 -> handleAccountTypeSelection()
        24 -> handleViewEvent(receiver)
        25 -> awaitAccessibilityTimeout()
        26 -> handleBusinessTypeSelection()
        27 -> handleCollectionStep(receiver)
        28 -> handleFlowState(receiver)

        else -> {
            @Suppress("UNCHECKED_CAST")
            (first as Flow<Any?>).collect(second as FlowCollector<Any?>)
            Unit
        }
    }

    /**
     * With null snackbar data nothing waits and nothing is dismissed. Otherwise the base duration
     * is 4000 ms, 10000 ms or Long.MAX_VALUE.
     */
    private suspend fun awaitAccessibilityTimeout(): Any? {
        val snackbarData = first as SnackbarData?
        if (snackbarData != null) {
            val accessibilityManager = second as AccessibilityManager?
            var duration = when (v.q_2.m(3)) {
                0 -> 4000L
                1 -> 10000L
                2 -> Long.MAX_VALUE
                else -> throw NoWhenBranchMatchedException()
            }
            // Without an accessibility manager the base duration is used as is; for example, 4000
            // ms delays 4 s and then dismisses.
            if (accessibilityManager != null) {
                val manager = (accessibilityManager as m1.g_2).a
                var timeout = Long.MAX_VALUE
                // Recommended timeouts are only available from API 29 on.
                if (duration >= 2147483647L || Build.VERSION.SDK_INT < 29) {
                    timeout = duration
                } else {
                    val recommended = m1.c0_2.a(manager, duration.toInt(), 3)
                    // If Int.MAX_VALUE comes back, timeout stays Long.MAX_VALUE, so the snackbar
                    // is never dismissed here.
                    if (recommended != Int.MAX_VALUE) {
                        timeout = recommended.toLong()
                    }
                }
                duration = timeout
            }
            // delay(Long.MAX_VALUE) suspends until cancellation, and a cancelled delay skips
            // dismiss.
            delay(duration)
            snackbarData.dismiss()
        }
        return Unit
    }

    private suspend fun handleAccountTypeSelection(): Any? {
        val q = second as AccountTypeSelectionViewModel
        // Choosing a type only records it; output is emitted on continue or compare.
        when (first as AccountTypeSelectionEvent) {
            is StandardAccountSelected -> q.selectAccountType(AccountType.STANDARD)
            is PaycardAccountSelected -> q.selectAccountType(AccountType.PAYCARD)
            is AccountTypeContinueTapped -> {
                val state = q.getStateHolder() as AccountTypeSelectionStateHolder
                // With no option selected, continue does nothing: it neither tracks nor emits.
                // Tracking runs before the emit.
                state.selectedOption?.let {
                    q.analytics.track("onboardingV2:kyc|accountTypeSelectionV2:primary.tap")
                    q.emitEvent(AccountTypeSelectionEffect(AccountTypeSelectionOutput.ContinueClicked(it)))
                }
            }
            is CompareAccountsTapped ->
                q.emitEvent(AccountTypeSelectionEffect(AccountTypeSelectionOutput.CompareAccountsClicked))
        }
        return Unit
    }

    private suspend fun handleBusinessTypeSelection(): Any? {
        val q = second as BusinessTypeSelectionViewModel
        // Like account-type selection, continue emits only when a business type is selected, and
        // nothing is tracked.
        when (val event = first as BusinessTypeSelectionEvent) {
            is BusinessTypeBackTapped ->
                q.emitOutput(BusinessTypeSelectionEffect(BusinessTypeSelectionOutput.BackClicked))
            is BusinessTypeSelected -> q.selectBusinessType(event)
            is BusinessTypeContinueTapped -> {
                val state: BusinessTypeSelectionStateHolder = q.currentStateHolder()
                state.selectedBusinessType?.let {
                    q.emitOutput(BusinessTypeSelectionEffect(BusinessTypeSelectionOutput.ContinueClicked(it)))
                }
            }
        }
        return Unit
    }

    /**
     * Used by case 27; first is not read.
     */
    private suspend fun handleCollectionStep(receiver: Any?): Any? {
        // kotlinx's ChannelFlow.collectToFun: the flow sends its values into the producer scope.
        @Suppress("UNCHECKED_CAST")
        (second as ChannelFlow<Any?>).collectTo(receiver as ProducerScope<Any?>)
        return Unit
    }

    /**
     * Used by case 28; first is not read.
     */
    private suspend fun handleFlowState(receiver: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        // kotlinx's ChannelFlowOperator: the upstream flow is collected in the collector's context.
        (second as ChannelFlowOperator<Any?, Any?>).flowCollect(receiver as FlowCollector<Any?>)
        return Unit
    }

    private suspend fun handleInteractionEvent(): Any? {
        val viewModel = second as IntroViewModel
        // Only the action tap reaches a view-model method; back, close and help emit fixed outputs
        // directly.
        when (val event = first as IntroEvent) {
            is IntroActionTapped -> viewModel.onActionTapped(event)
            is IntroBackTapped -> viewModel.emitOutput(IntroNavigateBack)
            is IntroCloseTapped -> viewModel.emitOutput(IntroClose)
            is IntroHelpTapped -> viewModel.emitOutput(IntroOpenHelp)
        }
        return Unit
    }

    private suspend fun handleRaltaRel(): Any? {
        val viewModel = second as RaltaRelViewModel
        when (val event = first as RaltaRelEvent) {
            is RaltaRelBackTapped ->
                viewModel.emitOutput(RaltaRelEffect(RaltaRelOutput.BackClicked))
            is RaltaRelCloseTapped ->
                viewModel.emitOutput(RaltaRelEffect(RaltaRelOutput.CloseClicked))
            is RaltaRelContinueTapped -> {
                val address = event.address
                // Both conditions are needed for the confirmation step. For example, if
                // needsConfirmation is true but confirmBeforeContinue is false, Continue is
                // emitted at once.
                if (address.needsConfirmation && (viewModel.input as RaltaRelInput).confirmBeforeContinue) {
                    viewModel.confirmAddress(event)
                } else {
                    viewModel.emitOutput(RaltaRelEffect(RaltaRelOutput.Continue(address)))
                }
            }
        }
        return Unit
    }

    private suspend fun handleViewEvent(receiver: Any?): Any? {
        // Material 3's scrim: a tap anywhere runs the dismiss callback (detectTapGestures' onTap).
        (receiver as PointerInputScope).detectTapGestures(onTap = { (second as Function0<*>).invoke() })
        return Unit
    }

    private suspend fun fetchSessionToken(): Any? {
        // first is not read. The coroutine stays suspended until the continuation is resumed, so
        // cache is assigned only after the fingerprint result or null arrives.
        val store = second as TokenStore
        // The stored token is replaced on every run, with null when store.client is null or the call
        // throws SeonException.
        store.cache = suspendCancellableCoroutine<String?> { continuation ->
            try {
                val seon = store.client
                if (seon != null) {
                    seon.getFingerprintBase64(FingerprintCallback(continuation))
                } else {
                    continuation.resume(null)
                }
            } catch (e: SeonException) {
                // The error is logged before resuming with null, so a failure both clears the
                // cache and leaves a log entry.
                store.logger.logError(e)
                continuation.resume(null)
            }
        }
        return Unit
    }

    private suspend fun runSignupStep(): Any? {
        val viewModel = second as GenericFlowViewModel
        // Starting calls the view model; among child outputs only PrimaryButtonClicked finishes
        // the flow, and any other output is ignored.
        when (val event = first as GenericFlowEvent) {
            is GenericFlowStarted -> viewModel.onStarted()
            is GenericFlowChildOutput -> {
                if (event.output is GenericSimpleOutput.PrimaryButtonClicked) {
                    viewModel.emitOutput(GenericFlowFinish)
                }
            }
        }
        return Unit
    }
}
