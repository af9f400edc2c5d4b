@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutine

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Geocoder
import android.os.Build
import androidx.datastore.core.Data
import androidx.datastore.core.State
import androidx.datastore.preferences.MIGRATE_ALL_KEYS
import androidx.datastore.preferences.core.Preferences
import androidx.fragment.app.G_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.compose.runtime.MutableState
import app.codeinput.LoadingState
import app.conversation.ArticleViewerSetup
import app.conversation.ConverterHolder
import app.conversation.ConversationMetadata
import app.conversation.ConversationScreenState
import app.conversation.GeocoderHolder
import app.conversation.action.ActiveButtonState
import app.conversation.action.MessageListHolder
import app.conversation.action.MessageProvider
import app.conversation2.ConversationFragmentCoroutine
import app.conversation2.TypingStopSignal
import app.event.AppEvent
import app.event.EventDispatcher
import app.event.EventPublisher
import app.event2.ChatEvent
import app.event2.ConnectionStatusChanged
import app.messaging.ConversationSession
import app.model.ConfigValues
import app.navigation.fragments.ViewObserverCoroutine
import app.onboarding.orgsearch.OrganizationSearchViewState
import app.passcode.PasscodeEntryViewState
import app.result.ResultHolder
import app.settings.SettingsRepository
import app.settings.SettingsValue
import app.storage.AppCache
import app.tasks2.SuspendTaskContinuation
import app.tooltip.TooltipQueue
import app.user.SettingKey
import app.user.User
import auth.SessionManager2
import com.alleria.account.updatephone.impl.coordinator.UpdatePhoneCoordinatorActivity
import com.alleria.navigation.api.base.BaseNavigationActivity
import com.alleria.navigation.api.base.CoordinatorFragment
import com.alleria.navigation.api.base.CoordinatorObserverLambda
import com.alleria.navigation.api.base.ViewModelLoadCoroutine
import com.alleria.navigation.api.coordinator.BaseCoordinatorFragment
import com.alleria.navigation.api.coordinator.ViewModelCollector
import com.alleria.networking.api.models.Either
import com.alleria.wallet.valsavex.impl.landing.ValsaVexLandingViewState
import com.google.android.gms.maps.model.LatLng
import conversation.handler.WalletCoordinator
import velvelor.BottomSheetSetup
import conversationlist.ConversationListSuspendAction
import java.util.LinkedHashMap
import java.util.Objects
import java.util.concurrent.Callable
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import zendesk.messaging.android.internal.conversationscreen.ConversationFragment
import zendesk.messaging.android.internal.conversationscreen.conversationextension.ConversationExtensionBottomSheetFragment
import zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.GuideArticleViewerBottomSheetFragment
import zendesk.messaging.android.internal.conversationslistscreen.ConversationListFragment

/**
 * Several one-argument suspend lambdas sharing one class; [caseIndex] selects the body.
 * [receiver] is either the lambda's first argument or a captured value, [captured] is always captured.
 * [R] is the result type the caller expects of its case (Unit for the launched blocks).
 */
class ActionSuspendLambda<R>(
    @JvmField var receiver: Any?,
    @JvmField val captured: Any?,
    completion: Continuation<Any?>?,
    @JvmField val caseIndex: Int
) : suspend (Any?) -> R {

    /**
     * receiver stays null until create assigns the lambda argument.
     */
    constructor(captured: Any?, completion: Continuation<Any?>?, caseIndex: Int) :
            this(null, captured, completion, caseIndex)

    fun invokeSuspend(
        result: Result<Any?>
    ): Any? {
        // Only the starting Unit ever arrives here, since no branch suspends; a failed Result is
        // rethrown before any case runs.
        result.getOrThrow()
        when (caseIndex) {
            0 -> {
                (receiver as CoroutineScope).launch(block = ConfirmationViewModel(captured as UpdatePhoneCoordinatorActivity, null, 0))
                return Unit
            }
            1 -> {
                val state = receiver as State<*>
                // True only when the receiver holds data and its version is not newer than the
                // captured state's. For example, versions 3 and 5 give true, and 6 and 5 give
                // false; a non-Data state always gives false.
                return state is Data<*> && state.version <= (captured as State<*>).version
            }
            2 -> {
                var outputStream = receiver as CoroutineScope
                var targetFragment = captured as G_2
                // The two children are independent jobs on the same scope; launch order does not
                // fix the order in which they finish.
                outputStream.launch(block = ViewObserverCoroutine(targetFragment, null, 0))
                outputStream.launch(block = SuspendTaskContinuation(targetFragment, null, 1))
                return Unit
            }
            3 -> {
                val preferenceKeys = (receiver as Preferences).asMap().keys
                val keys = preferenceKeys.map { it.name }
                val keysToMigrate = captured as Set<String>
                // MIGRATE_ALL_KEYS is matched by identity, so an equal set built elsewhere takes
                // the per-key check. Migration is wanted while any requested key is still absent.
                // For example, stored {"a"} with requested {"a","b"} gives true, and stored
                // {"a","b"} gives false.
                return if (keysToMigrate !== MIGRATE_ALL_KEYS) keysToMigrate.any { it !in keys } else true
            }
            4 -> {
                // Listeners run in list order on this coroutine; an exception from one skips all
                // later listeners.
                for (internalListener in (receiver as EventDispatcher).listeners) {
                    internalListener.onEvent(captured as AppEvent)
                }
                return Unit
            }
            5 -> {
                var sourceProvider = receiver as SessionManager2
                var deliveryMode = captured as Intent
                sourceProvider.context.startActivity(deliveryMode)
                return Unit
            }
            6 -> {
                val windowSmallestScreenDp = receiver as CoroutineScope
                val windowSmallestScreenDpref = captured as String
                // The Deferred is returned without being awaited, so failures surface only to
                // whoever awaits it.
                return windowSmallestScreenDp.async(block = SuspendTaskContinuation(windowSmallestScreenDpref, null, 6))
            }
            7 -> {
                // The result is cleared only while the search bar asks for focus; otherwise it is
                // left as is.
                if ((receiver as OrganizationSearchViewState).isSearchBarRequestingFocus) ResultHolder.clear(captured as ResultHolder)
                return Unit
            }
            8 -> {
                val outputStream = receiver as CoroutineScope
                val targetFragment = captured as ConversationFragment
                val scope = targetFragment.conversationScreenViewModel
                // The coordinator and both collectors need the view model, so all three are
                // skipped when it is null. The permission request below still runs.
                if (scope != null) {
                    targetFragment.conversationScreenCoordinator = targetFragment.createConversationScreenCoordinator(scope)

                    outputStream.launch(block = ConversationFragmentCoroutine(targetFragment, null, 1))
                    outputStream.launch(block = ConversationFragmentCoroutine(targetFragment, null, 2))
                }

                // POST_NOTIFICATIONS is a runtime permission only from API 33; earlier versions
                // grant notifications without a request.
                if (Build.VERSION.SDK_INT >= 33) {
                    targetFragment.permissionRequester.request(
                        Manifest.permission.POST_NOTIFICATIONS,
                        null
                    )
                }
                return Unit
            }
            9 -> {
                // The stop signal is published only when no ConversationSession exists and someone
                // is listening.
                if (ConversationSession.instance == null) {
                    if ((receiver as EventPublisher).hasListeners()) {
                        (receiver as EventPublisher).publish(TypingStopSignal(captured as String))
                    }
                }
                return Unit
            }
            10 -> {
                // Only a clearInput state switches loading on; the value is never switched off
                // here.
                if (((receiver as PasscodeEntryViewState).clearInput)) (captured as MutableState<LoadingState>).setValue(LoadingState(true))
                return Unit
            }
            11 -> {
                val storage = (receiver as ConverterHolder).storage as AppCache
                val key = captured as String
                // Typed lookup: primitive wrapper names are read with their primitive class
                val metadata = when (ConversationMetadata::class.java.name) {
                    "java.lang.Integer" -> storage.get(Int::class.java, key) as ConversationMetadata?
                    "java.lang.Float" -> storage.get(Float::class.java, key) as ConversationMetadata?
                    "java.lang.Boolean" -> storage.get(Boolean::class.java, key) as ConversationMetadata?
                    "java.lang.Long" -> storage.get(Long::class.java, key) as ConversationMetadata?
                    else -> storage.get(ConversationMetadata::class.java, key) as ConversationMetadata?
                }
                // Never returns null. A missing entry yields fresh metadata with an empty map and
                // the key as its id, and it is not written back.
                return metadata ?: ConversationMetadata(LinkedHashMap(), key, "")
            }
            12 -> {
                val metadata = captured as ConversationMetadata
                ((receiver as ConverterHolder).storage as AppCache).put(metadata.conversationId, metadata, ConversationMetadata::class.java)
                return Unit
            }
            13 -> {
                val scope = receiver as CoroutineScope
                val targetFragment = captured as ConversationExtensionBottomSheetFragment

                scope.launch(block = BottomSheetSetup(targetFragment, null, 0))
                scope.launch(block = BottomSheetSetup(targetFragment, null, 1))
                return Unit
            }
            14 -> {
                var scope = receiver as CoroutineScope
                var targetFragment = captured as GuideArticleViewerBottomSheetFragment

                scope.launch(block = ArticleViewerSetup(targetFragment, null, 0))
                scope.launch(block = ArticleViewerSetup(targetFragment, null, 1))
                return Unit
            }
            15 -> {
                // This blocks the calling thread and asks for at most one match. A null list and
                // an empty list both end in the "No Results" exception, so this case only ever
                // returns Success.
                val location = Geocoder((receiver as GeocoderHolder).context as Context).getFromLocationName(captured as String, 1)?.firstOrNull()
                return if (location != null) {
                    Either.Success(LatLng(location.latitude, location.longitude))
                } else {
                    throw Exception("No Results")
                }
            }
            16 -> {
                var scope = receiver as CoroutineScope
                var owner = captured as LifecycleCoroutineScopeImpl

                val lifecycle = owner.lifecycle
                // Only DESTROYED ranks below INITIALIZED. A destroyed lifecycle therefore cancels
                // the scope's job instead of adding an observer that would never be called.
                if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
                    lifecycle.addObserver(owner)
                } else {
                    // Cancels the scope's job with no cause, which also cancels its children.
                    scope.coroutineContext.cancel(null)
                }
                return Unit
            }
            17 -> {
                var continuation = captured as CancellableContinuation<Any?>

                try {
                    // Any Throwable from the Callable, including errors, resumes the continuation
                    // as a failure instead of escaping this coroutine.
                    continuation.resumeWith(Result.success((receiver as Callable<*>).call()))
                } catch (e: Throwable) {
                    continuation.resumeWith(Result.failure(e))
                }
                return Unit
            }
            18 -> {
                Objects.toString(receiver)
                ConfigValues.defaultValue

                val state = captured as ConversationScreenState
                // The index is reset before refresh, so the refresh sees the first item selected.
                state.selectedIndex = 0
                state.refresh()
                return Unit
            }
            19 -> {
                val scope = receiver as CoroutineScope
                val targetFragment = captured as ConversationListFragment

                scope.launch(block = ConversationListSuspendAction(targetFragment, null, 0))
                scope.launch(block = ConversationListSuspendAction(targetFragment, null, 1))
                return Unit
            }
            20 -> {
                val scope = receiver as CoroutineScope
                val targetFragment = captured as BaseNavigationActivity

                scope.launch(block = ViewModelLoadCoroutine(targetFragment, null, 0))
                scope.launch(block = ViewModelLoadCoroutine(targetFragment, null, 1))
                scope.launch(block = SuspendTaskContinuation(targetFragment, null, 18))
                return Unit
            }
            21 -> {
                val outputStream = receiver as CoroutineScope
                val targetFragment = captured as CoordinatorFragment<*, *, *, *, *, *, *>

                outputStream.launch(block = CoordinatorObserverLambda(targetFragment, null, 0))
                outputStream.launch(block = CoordinatorObserverLambda(targetFragment, null, 1))
                outputStream.launch(block = SuspendTaskContinuation(targetFragment, null, 19))
                return Unit
            }
            22 -> {
                val outputStream = receiver as CoroutineScope
                var scope = captured as BaseCoordinatorFragment<*, *, *, *, *, *, *>

                outputStream.launch(block = ViewModelCollector(scope, null, 0))
                outputStream.launch(block = ViewModelCollector(scope, null, 1))
                outputStream.launch(block = SuspendTaskContinuation(scope, null, 20))
                return Unit
            }
            23 -> {
                (receiver as TooltipQueue).indexState.setIndex((captured as ValsaVexLandingViewState).tourIndex)
                return Unit
            }
            24 -> {
                (receiver as ActiveButtonState).activeKey = (captured as SettingKey).name
                return Unit
            }
            25 -> {
                var messageProvider = receiver as MessageListHolder
                // Connection status events are dropped so only chat content reaches the list.
                messageProvider.setMessages((captured as MessageProvider).messages().filter { it !is ConnectionStatusChanged })
                return Unit
            }
            26 -> {
                (receiver as MessageListHolder).setMessages(captured as ArrayList<ChatEvent>)
                return Unit
            }
            27 -> {
                (receiver as WalletCoordinator).user = captured as User
                return Unit
            }
            28 -> {
                var cachePortion = receiver as SettingsRepository
                val key = captured as String
                // Typed lookup: primitive wrapper names are read with their primitive class
                when (SettingsValue::class.java.name) {
                    "java.lang.Integer" -> return cachePortion.storage.get(Int::class.java, key) as SettingsValue?
                    "java.lang.Float" -> return cachePortion.storage.get(Float::class.java, key) as SettingsValue?
                    "java.lang.Boolean" -> return cachePortion.storage.get(Boolean::class.java, key) as SettingsValue?
                    "java.lang.Long" -> return cachePortion.storage.get(Long::class.java, key) as SettingsValue?
                }
                return cachePortion.storage.get(SettingsValue::class.java, key)
            }
            else -> {
                val value = captured as SettingsValue
                (receiver as SettingsRepository).storage.put(value.key, value, SettingsValue::class.java)
                return Unit
            }
        }
    }

    fun create(
        value: Any?,
        completion: Continuation<*>?
    ): ActionSuspendLambda<R> {
        // These cases take the lambda argument as receiver; the rest carry a captured receiver over
        if (caseIndex in setOf(0, 1, 2, 3, 6, 8, 13, 14, 16, 18, 19, 20, 21, 22)) {
            var actionSuspendLambda = ActionSuspendLambda<R>(captured, completion as Continuation<Any?>?, caseIndex)
            actionSuspendLambda.receiver = value
            return actionSuspendLambda
        }
        // These cases ignore the argument and copy the receiver fixed at construction, so each run
        // acts on the same object.
        return ActionSuspendLambda(receiver, captured, completion as Continuation<Any?>?, caseIndex)
    }

    override suspend fun invoke(p1: Any?): R {
        // Each call builds a new instance, so concurrent invocations never share receiver state.
        // The body runs directly with Unit as the start result.
        return create(p1, null).invokeSuspend(Result.success(Unit)) as R
    }
}
