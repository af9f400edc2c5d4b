/*
 * Runs one of several small suspend bodies chosen by caseIndex, all sharing one lambda class.
 * invoke passes its argument to create, which builds a fresh instance whose receiver is either
 * that argument or the value this instance already carries. invokeSuspend then runs synchronously
 * with a successful Unit result. Several cases launch sibling coroutines on a CoroutineScope
 * receiver for a fragment or activity; others start an activity, request focus, geocode a place
 * name, or copy a tour index into a tooltip queue.
 */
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
import androidx.fragment.app.Fragment as G_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.compose.runtime.MutableState
import app.conversation.ConverterHolder
import app.conversation.ConversationMetadata
import app.conversation.GeocoderHolder
import app.conversation2.TypingStopSignal
import app.event2.ChatEvent
import app.event2.ConnectionStatusChanged
import app.navigation.fragments.ViewObserverCoroutine
import app.onboarding.orgsearch.OrganizationSearchViewState
import app.passcode.PasscodeEntryViewState
import androidx.compose.ui.focus.FocusRequester as ResultHolder
import app.tasks2.SuspendTaskContinuation
import app.tooltip.TooltipQueue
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
     * Leaves receiver null; create assigns it right after construction for the cases that take the
     * lambda argument as receiver.
     */
    constructor(captured: Any?, completion: Continuation<Any?>?, caseIndex: Int) :
            this(null, captured, completion, caseIndex)

    /**
     * Returns Unit for the side-effect cases, or an Either.Success for the geocoding case. Casts
     * on receiver and captured throw ClassCastException if a case is built with the wrong types.
     */
    fun invokeSuspend(
        result: Result<Any?>
    ): Any? {
        // Rethrows a failed result before any case runs; invoke always passes success, so this
        // only matters for other callers.
        result.getOrThrow()
        // Any index without a branch here falls to else and throws IllegalArgumentException,
        // whether or not create lists it.
        when (caseIndex) {
            0 -> {
                (receiver as CoroutineScope).launch(block = ActivityEventCollectorLambda(captured as UpdatePhoneCoordinatorActivity, 0))
                return Unit
            }
            2 -> {
                var outputStream = receiver as CoroutineScope
                var targetFragment = captured as G_2
                // Both children are started before returning; neither is awaited, so they run
                // concurrently with whatever follows in the scope.
                outputStream.launch(block = ViewObserverCoroutine(targetFragment, null, 0))
                outputStream.launch(block = SuspendTaskContinuation(targetFragment, null, 1))
                return Unit
            }
            5 -> {
                var sourceProvider = receiver as SessionManager2
                var deliveryMode = captured as Intent
                // When the context is not an Activity, Android requires FLAG_ACTIVITY_NEW_TASK on
                // the intent, or startActivity throws.
                sourceProvider.context.startActivity(deliveryMode)
                return Unit
            }
            7 -> {
                // Focus is requested only while the search bar asks for it (the organization
                // search screen's effect); otherwise nothing happens.
                if ((receiver as OrganizationSearchViewState).isSearchBarRequestingFocus) (captured as ResultHolder).requestFocus()
                return Unit
            }
            15 -> {
                // Asks for at most one match; a null or empty result list both yield a null
                // location. This Geocoder call blocks the calling thread while it resolves the
                // name.
                val location = Geocoder((receiver as GeocoderHolder).context as Context).getFromLocationName(captured as String, 1)?.firstOrNull()
                // A name such as "Paris" with a match returns Success holding that match's
                // coordinates. No match throws instead of returning a failure Either, so callers
                // must catch the exception.
                return if (location != null) {
                    Either.Success(LatLng(location.latitude, location.longitude))
                } else {
                    throw Exception("No Results")
                }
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

                // Two view-model loaders and a task continuation are started for the activity; the
                // literal case numbers select bodies inside those classes.
                scope.launch(block = ViewModelLoadCoroutine(targetFragment, null, 0))
                scope.launch(block = ViewModelLoadCoroutine(targetFragment, null, 1))
                scope.launch(block = SuspendTaskContinuation(targetFragment, null, 18))
                return Unit
            }
            21 -> {
                val outputStream = receiver as CoroutineScope
                val targetFragment = captured as CoordinatorFragment<*, *, *, *, *, *, *>

                // Same launch pattern as the activity case, applied to a coordinator fragment.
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
                (receiver as TooltipQueue).index.intValue = (captured as ValsaVexLandingViewState).tourIndex
                return Unit
            }
            else -> throw IllegalArgumentException("ActionSuspendLambda kind $caseIndex")
        }
    }

    /**
     * Always returns a new instance, so one lambda object can be invoked repeatedly without
     * sharing mutable receiver state between runs.
     */
    fun create(
        value: Any?,
        completion: Continuation<*>?
    ): ActionSuspendLambda<R> {
        // These cases take the lambda argument as receiver; the rest carry a captured receiver over
        if (caseIndex in setOf(0, 1, 2, 3, 6, 8, 13, 14, 16, 18, 19, 20, 21, 22)) {
            // For the listed cases, value becomes the receiver, e.g. the CoroutineScope handed to
            // a launched block.
            var actionSuspendLambda = ActionSuspendLambda<R>(captured, completion as Continuation<Any?>?, caseIndex)
            actionSuspendLambda.receiver = value
            return actionSuspendLambda
        }
        // Other cases ignore value and copy the receiver captured at construction.
        return ActionSuspendLambda(receiver, captured, completion as Continuation<Any?>?, caseIndex)
    }

    /**
     * No completion is passed, so the body runs to its end on the caller's thread; the unchecked
     * cast to R trusts the case to return the caller's expected type.
     */
    override suspend fun invoke(p1: Any?): R {
        return create(p1, null).invokeSuspend(Result.success(Unit)) as R
    }
}
