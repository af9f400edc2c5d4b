/*
 * Puts five unrelated suspend actions behind one function type. Each public constructor fixes a
 * case index and packs its arguments into eight shared untyped slots, which invoke casts back.
 * Cases 0 and 3 start parallel loads with async in the caller's scope and await them into a tuple.
 * Case 1 builds and sends a session start event, case 2 runs drag gesture handling, and case 4
 * awaits three deferred values and then navigates to bill pay. The slots a constructor fills must
 * match the slots its case reads, so changing one side means changing the other.
 */
package app.home.coordinator

import android.util.Log
import account.model.MarqetaComponentTheme
import app.gestures.DragCallback
import app.gestures.DragCancelled
import app.gestures.DragGestureHandler
import app.gestures.DragGestureNode
import app.gestures.handleDragGestures
import app.listeners.GestureListener
import app.loading.CoordinatorLoadCoroutine
import app.model.NTuple2
import app.pointer.PointerScope
import app.refresh.CoordinatorRefreshCoroutine
import app.sessions.DataCollectionState
import app.sessions.DataCollectionStatus
import app.sessions.InstallationId
import app.sessions.SessionDetails
import app.sessions.SessionEvent
import app.sessions.SessionEvents
import app.sessions.SessionInfo
import app.sessions.SessionPublisher
import app.settings.DragSettings
import app.subscribers.SessionDependencies
import app.subscribers.SubscriberName
import app.tracking.GestureTracker
import app.tuples.withFourth
import app.tuples.withThird
import com.alleria.models.api.wallet.AppInfo
import com.alleria.models.api.wallet.CardAccount
import com.alleria.wallet.core.impl.coordinator.CoordinatorDependencies
import com.alleria.wallet.core.impl.coordinator.CoordinatorSuspendLambda
import com.alleria.wallet.core.impl.coordinator.LoadCoordinatorDataCoroutine
import com.alleria.wallet.core.impl.coordinator.NavigateToBillPay
import com.alleria.wallet.managefunds.api.billpayguide.BillPayGuideInput
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.isActive

/**
 * Slot names only loosely fit their contents. Each case reads the slots its own constructor
 * filled, and a null or mismatched slot fails its cast when invoke runs.
 */
class WalletActionCoroutine private constructor(
    private val caseIndex: Int,
    private val source: Any?,
    private val session: Any?,
    private val result: Any?,
    private val extra: Any?,
    private val stateHolder: Any?,
    private val firstArg: Any?,
    private val secondArg: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Case 0 puts loadFirst in stateHolder, loadSecond in firstArg and lookupInput in secondArg.
     * The invoke argument must be a CoroutineScope.
     */
    constructor(coordinator: HomeCoordinator, loadFirst: String, loadSecond: String, lookupInput: String) :
        this(0, null, null, null, coordinator, loadFirst, loadSecond, lookupInput)

    constructor(publisher: SessionPublisher, sessionDetails: SessionDetails) :
        this(1, null, null, null, null, null, publisher, sessionDetails)

    /**
     * Case 2 fills every slot. The argument must be a CoroutineScope, whose isActive is checked
     * after a cancellation.
     */
    constructor(
        node: DragGestureNode,
        pointerScope: PointerScope,
        tracker: GestureTracker,
        listener: GestureListener,
        firstCallback: DragCallback,
        secondCallback: DragCallback,
        settings: DragSettings,
    ) : this(2, node, pointerScope, tracker, listener, firstCallback, secondCallback, settings)

    /**
     * firstInput lands in stateHolder and feeds the index-0 load, while secondInput lands in
     * firstArg and feeds the index-1 load.
     */
    constructor(coordinator: CoordinatorDependencies, firstInput: String, secondInput: String) :
        this(3, null, null, null, null, firstInput, secondInput, coordinator)

    /**
     * The deferred values are already started and are only awaited in invoke. The invoke argument
     * is ignored.
     */
    constructor(
        coordinator: CoordinatorDependencies,
        appInfo: Deferred<*>,
        theme: Deferred<*>,
        cardAccountId: Deferred<*>,
        account: CardAccount,
    ) : this(4, null, appInfo, null, coordinator, theme, cardAccountId, account)

    override suspend fun invoke(arg: Any?): Any? = when (caseIndex) {
        0 -> {
            val coordinator = extra as HomeCoordinator
            val scope = arg as CoroutineScope
            // All three jobs start before any await, so they run concurrently. An exception from
            // any of them surfaces at its await.
            val first = scope.async(block = CoordinatorLoadCoroutine(coordinator, stateHolder as String, firstArg as String, 7))
            val second = scope.async(block = LookupCoroutine(0, coordinator, secondArg as String))
            val third = scope.async(block = CoordinatorRefreshCoroutine(coordinator, 5))
            // The result order is fixed as load, locations, refresh, whatever order the jobs
            // finish in.
            NTuple2(first.await(), second.await()).withThird(third.await())
        }

        1 -> {
            // Publishes a session start event when the publisher allows logging.
            val publisher = firstArg as SessionPublisher
            // When logging is not allowed, nothing is fetched or sent, and the case still returns
            // Unit.
            if (publisher.shouldLogSession()) {
                val installationId = InstallationId.fetch(publisher.installations)
                val firebaseApp = publisher.firebaseApp
                val sessionDetails = secondArg as SessionDetails
                val sessionsSettings = publisher.sessionsSettings
                val subscribers = SessionDependencies.getRegisteredSubscribers()
                val performance = subscribers[SubscriberName.PERFORMANCE]
                // An absent subscriber maps to not installed; otherwise its own enabled flag picks
                // enabled or disabled. The crashlytics state below follows the same rule.
                val performanceState = if (performance == null) {
                    DataCollectionState.COLLECTION_SDK_NOT_INSTALLED
                } else if (performance.subscriber.isDataCollectionEnabled()) {
                    DataCollectionState.COLLECTION_ENABLED
                } else {
                    DataCollectionState.COLLECTION_DISABLED
                }
                val crashlytics = subscribers[SubscriberName.CRASHLYTICS]
                val crashlyticsState = if (crashlytics == null) {
                    DataCollectionState.COLLECTION_SDK_NOT_INSTALLED
                } else if (crashlytics.subscriber.isDataCollectionEnabled()) {
                    DataCollectionState.COLLECTION_ENABLED
                } else {
                    DataCollectionState.COLLECTION_DISABLED
                }
                val sessionInfo = SessionInfo(
                    sessionDetails.sessionId,
                    sessionDetails.firstSessionId,
                    sessionDetails.sessionIndex,
                    sessionDetails.startTimestamp,
                    DataCollectionStatus(performanceState, crashlyticsState, sessionsSettings.samplingRate()),
                    installationId.id,
                    installationId.authToken,
                )
                val event = SessionEvent(sessionInfo, SessionEvents.buildApplicationInfo(firebaseApp))
                // Only a RuntimeException from send is caught and logged; any other throwable
                // propagates to the caller.
                try {
                    publisher.eventTransport.send(event)
                    Log.d("FirebaseSessions", "Successfully logged Session Start event.")
                } catch (e: RuntimeException) {
                    Log.e("FirebaseSessions", "Error logging Session Start event to DataTransport: ", e)
                }
            }
            Unit
        }

        2 -> {
            val node = source as DragGestureNode
            val scope = arg as CoroutineScope
            try {
                // secondCallback (firstArg) is passed to the handler ahead of firstCallback
                // (stateHolder).
                handleDragGestures(
                    session as PointerScope,
                    DragGestureHandler(
                        firstArg as DragCallback,
                        kotlin.jvm.internal.y_2(),
                        node.dragState,
                        result as GestureTracker,
                        secondArg as DragSettings,
                        stateHolder as DragCallback,
                        extra as GestureListener,
                    ),
                )
            } catch (e: CancellationException) {
                // Report the interrupted drag; rethrow only if the scope itself was cancelled.
                node.dragEvents?.trySend(DragCancelled)
                // When the exception is swallowed, the case falls through and returns Unit as
                // after a normal end.
                if (!scope.isActive) {
                    throw e
                }
            }
            Unit
        }

        3 -> {
            val coordinator = secondArg as CoordinatorDependencies
            val scope = arg as CoroutineScope
            // Four jobs start before any await: CoordinatorSuspendLambda with 8 and 9, and data
            // loads with indices 0 and 1.
            val first = scope.async(block = CoordinatorSuspendLambda(coordinator, 8))
            val second = scope.async(block = LoadCoordinatorDataCoroutine(coordinator, stateHolder as String, 0))
            val third = scope.async(block = CoordinatorSuspendLambda(coordinator, 9))
            val fourth = scope.async(block = LoadCoordinatorDataCoroutine(coordinator, firstArg as String, 1))
            // The tuple keeps start order, with the lambda 8 result, load 0, lambda 9, then load
            // 1, regardless of completion order.
            val triple = NTuple2(first.await(), second.await()).withThird(third.await())
            triple.withFourth(fourth.await())
        }

        else -> {
            val coordinator = extra as CoordinatorDependencies
            // The values are awaited in the order appInfo, theme, cardAccountId. Each await
            // rethrows that job's failure, and a wrong result type fails the cast.
            val appInfo = (session as Deferred<*>).await() as AppInfo
            val theme = (stateHolder as Deferred<*>).await() as MarqetaComponentTheme
            val cardAccountId = (firstArg as Deferred<*>).await() as String
            val input = BillPayGuideInput(appInfo, secondArg as CardAccount, cardAccountId, theme)
            // Navigation runs only after all three awaits and casts have succeeded.
            coordinator.navigate(NavigateToBillPay(input))
            Unit
        }
    }
}
