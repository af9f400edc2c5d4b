/*
 * Holds one suspend function object that runs one of several unrelated coroutine tasks, chosen by
 * the integer kind fixed at construction. Each constructor stores its arguments into the six
 * generic slots in order, and invoke casts them back to the types that the chosen branch expects.
 * Most branches treat the invocation input as the CoroutineScope to start child work in. Kind 1
 * instead threads preference data through migrations, and kind 15 receives a network response.
 * Several branches start two or three async requests before awaiting any of them and return their
 * results together in a tuple.
 */
@file:Suppress("UNCHECKED_CAST")

package app.coroutine

import android.content.Context
import android.view.View
import androidx.compose.animation.core.MutationInterruptedException
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.account.cells.LatestValueJob
import app.account.OrganizationByLocation
import app.animation.FrameStepCallback
import app.cache.CacheSnapshot
import app.collect.ScaleCollectLambda
import app.datastore.MigrationCleanup
import app.display.DisplayEventCollector
import app.display.DisplaySettings
import app.events.EventStream
import app.features.FeatureLoadLambda
import app.features.FeatureRepository
import app.features.FeatureRequest
import app.gestures.GestureLoops
import app.gestures.PressScope
import app.gestures.TapGestureLoop
import app.image.BufferedImageData
import app.image.DataOrigin
import app.input.PointerScope
import app.loading.IdLoadLambda
import app.lookup.LookupParams
import app.migration.PreferencesMigration
import app.migration.PreferencesView
import app.model.NTuple2
import app.mutation.AnimatedValue
import app.mutation.MutationGate
import app.mutation.MutationOwner
import app.mutation.MutationPriority
import app.network.FetchRequest
import app.network.FetchResponse
import app.network.ImageFetcher
import app.platform.AnimationScales
import app.platform.DurationScale
import app.requests.LookupLambda
import app.result.SourceResult
import app.runtime.FrameClocks
import app.runtime.FrameTimeAdapter
import app.runtime.LongStateCell
import app.runtime.RecomposeRunner
import app.runtime.RecomposeStep
import app.runtime.Recomposition
import app.runtime.StateCell
import app.summary.SummaryRequest
import app.summary.SummaryStateHolder
import app.tasks.LoadLambda
import app.ui3.TupleFactory
import app.util.BodyReader
import com.alleria.ewa.core.impl.main.EwaMainHolder
import com.alleria.ewa.core.impl.main.EwaMainRequest
import com.alleria.transactiondetails.impl.details.TransactionDetailsArgs
import com.alleria.transactiondetails.impl.details.TransactionDetailsRequest
import com.alleria.transactiondetails.impl.details.WalletTransactionDetailsStateHolder
import com.alleria.wallet.directdeposit.impl.employerselection.DirectDepositEmployerSelectionStateHolder
import com.alleria.wallet.directdeposit.impl.employerselection.EmployerSelectionArgs
import com.alleria.wallet.directdeposit.impl.employerselection.EmployerSelectionRequest
import com.alleria.wallet.valsavex.impl.landing.ValsaVexLandingArgs
import com.alleria.wallet.valsavex.impl.landing.ValsaVexLandingRequest
import com.alleria.wallet.valsavex.impl.landing.ValsaVexLandingStateHolder
import java.time.format.DateTimeFormatter
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Suspend task shared by several call sites; [kind] selects the work and the captured
 * values are kept in the order the constructors receive them.
 */
class CheckBalanceContinuation private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val sixth: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Builds kind 11, which loads landing data and runs two state-holder requests concurrently,
     * returning the three results together.
     */
    constructor(landingArgs: ValsaVexLandingArgs, stateHolder: ValsaVexLandingStateHolder) :
        this(11, landingArgs, stateHolder, null, null, null, null)

    /**
     * The caller supplies the kind, and only the first three slots are filled; the branch selected
     * by that kind decides how target, firstValue and secondValue are cast.
     */
    constructor(target: Any?, firstValue: Any?, secondValue: Any?, kind: Int) :
        this(kind, target, firstValue, secondValue, null, null, null)

    /**
     * Kind 16 has no branch of its own in invoke, so these arguments are handled by the else
     * branch, which casts first to SummaryStateHolder and second to String.
     */
    constructor(stateHolder: SummaryStateHolder, id: String) :
        this(16, stateHolder, id, null, null, null, null)

    /**
     * Builds kind 5: block runs under the gate's mutex after this coroutine's Job has been
     * installed as the gate's current owner.
     */
    constructor(gate: MutationGate, block: suspend () -> Any?) :
        this(5, gate, block, null, null, null, null)

    /**
     * Builds kind 6: block runs in scope each time lifecycle reaches state and is cancelled when
     * it drops below it, until the lifecycle is destroyed.
     */
    constructor(
        lifecycle: Lifecycle,
        state: Lifecycle.State,
        scope: CoroutineScope,
        block: suspend CoroutineScope.() -> Unit,
    ) : this(6, lifecycle, state, scope, block, null, null)

    /**
     * Builds kind 14, the only constructor that fills all six slots; the stream's events are
     * collected into a DisplayEventCollector built from the other five arguments.
     */
    constructor(
        eventStream: EventStream,
        context: Context,
        settings: DisplaySettings,
        onFirst: Function1<*, *>,
        onSecond: Function1<*, *>,
        formatter: DateTimeFormatter,
    ) : this(14, eventStream, context, settings, onFirst, onSecond, formatter)

    /**
     * The caller-supplied kind is stored first, with the four values filling the slots in order;
     * kinds 2 and 7 read five slots and so need the five-value form below.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) :
        this(kind, first, second, third, fourth, null, null)

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, kind: Int) :
        this(kind, first, second, third, fourth, fifth, null)

    /**
     * Builds kind 1; the list passed as cleanUps is appended to during invoke, so the caller sees
     * the cleanup steps after the call returns.
     */
    constructor(migrations: List<*>, cleanUps: ArrayList<*>) :
        this(1, migrations, cleanUps, null, null, null, null)

    /**
     * The input's meaning depends on kind: a CoroutineScope for most branches, the current data
     * for kind 1, and a FetchResponse for kind 15, while kinds 6 and 14 ignore it; a slot of the
     * wrong type fails with ClassCastException at the cast.
     */
    override suspend fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            val scope = input as CoroutineScope
            val loader = first as DataLoader
            // Both fetches are started before either is awaited, so they run concurrently; the
            // tuple keeps the order of construction (second's result, then third's) whichever
            // finishes first.
            val firstResult = scope.async(block = SuspendFetchLambda(null, loader, second as String, 0))
            val secondResult = scope.async(block = SuspendFetchLambda(null, loader, third as String, 1))
            NTuple2(firstResult.await(), secondResult.await())
        }
        1 -> {
            // Runs every migration that applies and records a cleanup step for each one.
            var currentData = input
            // Each migration sees the data returned by the previous applying migration. For
            // example, with three migrations where only the second applies, one cleanup is
            // recorded and the second's migrate result is returned. An empty list returns the
            // input unchanged.
            val cleanUps = second as ArrayList<Any?>
            for (migration in first as List<*>) {
                migration as PreferencesMigration
                if (migration.shouldMigrate(currentData)) {
                    // The cleanup is recorded before migrate runs, so it is already in the list if
                    // migrate throws.
                    cleanUps.add(MigrationCleanup(migration, null, 0))
                    currentData = migration.migrate(PreferencesView(migration.preferences, migration.keys), currentData)
                }
            }
            currentData
        }
        2 -> {
            val scope = input as CoroutineScope
            // Each pass builds a fresh callback over the same five state cells and suspends for
            // exactly one frame, so the cells are updated at most once per frame until the scope
            // is cancelled.
            while (scope.isActive) {
                val frameStep = FrameStepCallback(
                    first as StateCell,
                    second as LongStateCell,
                    third as LongStateCell,
                    fourth as StateCell,
                    fifth as StateCell,
                )
                // The frame clock is taken from this coroutine's own context rather than from the
                // input scope.
                FrameClocks.frameClockOf(coroutineContext).awaitFrame(FrameTimeAdapter(frameStep, 0))
            }
            Unit
        }
        3 -> {
            val scope = input as CoroutineScope
            val organization = first as OrganizationByLocation
            // Both lookups share the organization and start before either is awaited; the result
            // pairs the name lookup with the parameter lookup in that order.
            val byName = scope.async(block = LookupLambda(null, organization, second as String, 27))
            val byParams = scope.async(block = LookupLambda(null, third as LookupParams, organization, 28))
            NTuple2(byName.await(), byParams.await())
        }
        4 -> {
            val scope = input as CoroutineScope
            val channel = first as Channel<Any?>
            // Iteration suspends until a value arrives and ends only when the channel is closed;
            // each handled value launches its own job in the input scope without waiting for
            // earlier ones.
            for (received in channel) {
                // Skip to the newest value if more arrived in the meantime.
                val latest = channel.tryReceive().getOrNull() ?: received
                scope.launch(
                    block = LatestValueJob(latest, second as AnimatedValue, third as StateCell, fourth as StateCell, null),
                )
            }
            Unit
        }
        5 -> {
            val scope = input as CoroutineScope
            val gate = first as MutationGate
            val block = second as suspend () -> Any?
            val owner = MutationOwner(scope.coroutineContext[Job]!!)
            val currentOwner = gate.currentOwner
            // Install the new owner and interrupt the one that was running.
            while (true) {
                val previous = currentOwner.get()
                if (previous != null && MutationPriority.Default < MutationPriority.Default) {
                    throw CancellationException("Current mutation had a higher priority")
                }
                // compareAndSet succeeds only if no other caller replaced the owner since the
                // read, otherwise the loop rereads and retries. The previous owner's job is
                // cancelled only after the swap, so at most one caller interrupts it.
                if (currentOwner.compareAndSet(previous, owner)) {
                    previous?.job?.cancel(MutationInterruptedException())
                    break
                }
            }
            // The mutex makes the new block wait until the interrupted block has released the
            // lock, so two blocks never run at the same time.
            gate.mutex.withLock {
                try {
                    block()
                } finally {
                    // The owner is cleared only if it is still this one, so a newer owner
                    // installed while the block ran stays in place.
                    currentOwner.compareAndSet(owner, null)
                }
            }
        }
        6 -> {
            val lifecycle = first as Lifecycle
            // A destroyed lifecycle sends no further events, so the branch returns at once instead
            // of suspending.
            if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                Unit
            } else {
                val state = second as Lifecycle.State
                val scope = third as CoroutineScope
                val block = fourth as suspend CoroutineScope.() -> Unit
                var launchedJob: Job? = null
                var observer: LifecycleEventObserver? = null
                try {
                    // Suspends until the lifecycle is destroyed, running the block while it is at least in [state].
                    suspendCancellableCoroutine<Unit> { continuation ->
                        val startWorkEvent = Lifecycle.Event.upTo(state)
                        // upTo gives the event that raises the lifecycle into state, and downFrom
                        // gives the event that leaves it. For example, with STARTED these are
                        // ON_START and ON_STOP.
                        val cancelWorkEvent = Lifecycle.Event.downFrom(state)
                        // Cancelling a job does not wait for it to finish, so the mutex makes a
                        // block relaunched by a later start event wait until the previous run has
                        // completed.
                        val mutex = Mutex()
                        val eventObserver = LifecycleEventObserver { _, event ->
                            if (event == startWorkEvent) {
                                // Each start event launches a new job and overwrites the
                                // reference, and the matching cancel event cancels that job and
                                // clears it.
                                launchedJob = scope.launch {
                                    mutex.withLock {
                                        coroutineScope {
                                            block()
                                        }
                                    }
                                }
                                return@LifecycleEventObserver
                            }
                            if (event == cancelWorkEvent) {
                                launchedJob?.cancel()
                                launchedJob = null
                            }
                            if (event == Lifecycle.Event.ON_DESTROY) {
                                // Resuming here ends the suspension, and the finally block below
                                // then detaches the observer.
                                continuation.resume(Unit)
                            }
                        }
                        observer = eventObserver
                        // On being added, the lifecycle brings the observer up to its current
                        // state, so if the lifecycle is already at or above state the block is
                        // launched right away.
                        lifecycle.addObserver(eventObserver)
                    }
                } finally {
                    // Runs on destruction and also when this coroutine is cancelled while
                    // suspended, so no launched job or observer outlives the call.
                    launchedJob?.cancel()
                    observer?.let { lifecycle.removeObserver(it) }
                }
                Unit
            }
        }
        7 -> {
            val pointerScope = first as PointerScope
            // The press scope wraps the same pointer scope that the gestures are awaited on, and
            // the loop receives the input scope together with the four callbacks.
            val pressScope = PressScope(pointerScope)
            val gestureLoop = TapGestureLoop(
                input as CoroutineScope,
                second as Function3<*, *, *, *>,
                third as Function1<*, *>,
                fourth as Function1<*, *>,
                fifth as Function1<*, *>,
                pressScope,
                null,
            )
            GestureLoops.awaitGestures(pointerScope, gestureLoop)
            Unit
        }
        8 -> {
            val scope = input as CoroutineScope
            val holder = first as EwaMainHolder
            // Both holder requests run concurrently with the two strings as arguments, and their
            // results are paired in construction order.
            val firstResult = scope.async(block = EwaMainRequest(null, holder, second as String, 2))
            val secondResult = scope.async(block = EwaMainRequest(null, holder, third as String, 3))
            NTuple2(firstResult.await(), secondResult.await())
        }
        9 -> {
            val details = second as TransactionDetailsArgs
            val scope = input as CoroutineScope
            // Both requests receive the same arguments but go to the holders stored in first and
            // third.
            val firstResult = scope.async(
                block = TransactionDetailsRequest(null, first as WalletTransactionDetailsStateHolder, details, 0),
            )
            val secondResult = scope.async(
                block = TransactionDetailsRequest(null, third as WalletTransactionDetailsStateHolder, details, 1),
            )
            NTuple2(firstResult.await(), secondResult.await())
        }
        10 -> {
            val selectionArgs = first as EmployerSelectionArgs
            val scope = input as CoroutineScope
            // Both requests share the selection arguments but go to the holders stored in second
            // and third.
            val firstResult = scope.async(
                block = EmployerSelectionRequest(null, selectionArgs, second as DirectDepositEmployerSelectionStateHolder, 0),
            )
            val secondResult = scope.async(
                block = EmployerSelectionRequest(null, selectionArgs, third as DirectDepositEmployerSelectionStateHolder, 1),
            )
            NTuple2(firstResult.await(), secondResult.await())
        }
        11 -> {
            val stateHolder = second as ValsaVexLandingStateHolder
            val scope = input as CoroutineScope
            // All three tasks start before any is awaited; the first two results are paired, and
            // that pair is then combined with the third.
            val firstResult = scope.async(block = LoadLambda(null, first as ValsaVexLandingArgs, stateHolder))
            val secondResult = scope.async(block = ValsaVexLandingRequest(null, stateHolder, 0))
            val thirdResult = scope.async(block = ValsaVexLandingRequest(null, stateHolder, 1))
            val pair = NTuple2(firstResult.await(), secondResult.await())
            TupleFactory.createPair(pair, thirdResult.await())
        }
        12 -> {
            val repository = first as FeatureRepository
            val scope = input as CoroutineScope
            // The load using the string and request runs alongside a second load that takes only
            // the repository.
            val firstResult = scope.async(
                block = LoadLambda(null, repository, second as String, third as FeatureRequest, 27),
            )
            val secondResult = scope.async(block = FeatureLoadLambda(null, repository))
            NTuple2(firstResult.await(), secondResult.await())
        }
        13 -> {
            val lifecycleObserver = fourth as LifecycleObserver
            val owner = third as LifecycleOwner
            val scope = input as CoroutineScope
            var scaleJob: Job? = null
            try {
                // A null element skips the scale sync entirely, and recomposition still runs.
                val durationScale = (first as Ref.ObjectRef<*>).element as DurationScale?
                if (durationScale != null) {
                    // Keep the duration scale in sync with the system animation scale.
                    val scaleFlow = AnimationScales.scaleFlowFor((fifth as View).context.applicationContext)
                    // The scale is seeded from the flow's current value before the collector
                    // starts, so the current system scale applies before the first collected
                    // update.
                    durationScale.scale.set((scaleFlow.value as Number).toFloat())
                    scaleJob = scope.launch(block = ScaleCollectLambda(scaleFlow, durationScale, null, 26))
                }
                val recomposition = second as Recomposition
                val step = RecomposeStep(recomposition, null)
                val frameClock = FrameClocks.frameClockOf(coroutineContext)
                // The runner suspends inside the recomposition's frame context for as long as
                // recomposition runs; the finally below executes whether it returns, throws or is
                // cancelled.
                withContext(recomposition.frameContext, RecomposeRunner(recomposition, step, frameClock, null, 0))
            } finally {
                scaleJob?.cancel()
                // The observer is removed from the owner's lifecycle on every exit path, including
                // when no duration scale was present.
                owner.lifecycle.removeObserver(lifecycleObserver)
            }
            Unit
        }
        14 -> {
            val events = (first as EventStream).events
            val collector = DisplayEventCollector(
                second as Context,
                third as DisplaySettings,
                fourth as Function1<*, *>,
                fifth as Function1<*, *>,
                sixth as DateTimeFormatter,
            )
            // Collection suspends until the event stream completes or the coroutine is cancelled,
            // and each event goes to the collector built from the five captured values.
            events.collect(collector)
        }
        15 -> {
            val responseRef = third as Ref.ObjectRef<FetchResponse?>
            val snapshotRef = first as Ref.ObjectRef<CacheSnapshot?>
            val fetcher = second as ImageFetcher
            val url = fetcher.url
            val response = input as FetchResponse
            // Write the response to the disk cache, then serve it from the new snapshot when possible.
            snapshotRef.element = fetcher.writeToDiskCache(
                snapshotRef.element,
                responseRef.element,
                fourth as FetchRequest,
                response,
            )
            val snapshot = snapshotRef.element
            // With a snapshot, the response is rebuilt from it and the image data is read from the
            // cache. The non-null assertion holds because the element was just checked, and the
            // Content-Type comes from the rebuilt response's headers.
            if (snapshot != null) {
                responseRef.element = fetcher.toResponse(snapshot)
                val source = fetcher.toImageData(snapshotRef.element!!)
                val contentType = responseRef.element?.headers?.get("Content-Type")
                SourceResult(source, ImageFetcher.mimeTypeOf(url, contentType), DataOrigin.NETWORK)
            } else {
                // Without a snapshot, the body is read directly from the network response; a
                // missing body throws, and an empty buffer yields null instead of a result.
                val body = response.body ?: throw IllegalStateException("body == null")
                val buffer = BodyReader.read(body)
                if (buffer.size > 0L) {
                    val source = BufferedImageData(buffer, fetcher.storage, null)
                    val mimeType = ImageFetcher.mimeTypeOf(url, response.headers.get("Content-Type"))
                    SourceResult(source, mimeType, DataOrigin.NETWORK)
                } else {
                    null
                }
            }
        }
        else -> {
            // Also handles kind 16 from the summary constructor: the id load and two summary
            // requests run concurrently, and the result nests the first two results as a pair
            // combined with the third.
            val stateHolder = first as SummaryStateHolder
            val scope = input as CoroutineScope
            val firstResult = scope.async(block = IdLoadLambda(null, stateHolder, second as String, 3))
            val secondResult = scope.async(block = SummaryRequest(null, stateHolder, 0))
            val thirdResult = scope.async(block = SummaryRequest(null, stateHolder, 1))
            val pair = NTuple2(firstResult.await(), secondResult.await())
            TupleFactory.createPair(pair, thirdResult.await())
        }
    }
}
