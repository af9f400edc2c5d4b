/*
 * Runs one of twenty-five unrelated suspend blocks, picked by the selector field n, behind a
 * single `suspend (Any?) -> Any?` type. The secondary constructors fill fixed slots (p, q, r, s,
 * t, o) and set n, and invoke casts those slots and the receiver back to the types that branch
 * expects. Many branches start two or three async tasks on the receiver scope and join their
 * results into a ResultPair or through ResultMerger. Other branches run a startup-and-cleanup
 * sequence guarded by a lock, turn listener callbacks into flow emissions, retry state updates
 * with compare-and-set, or post notification and repository events.
 */
@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")

package A0

import accounttasks.AccountTask
import address.AddressTask
import address.AddressViewModel
import addressupdates.AddressUpdateTask
import android.app.Activity
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import cards.CardAccountTask
import com.alleria.account.connectedaccounts.impl.connectedaccounts.ConnectedAccountsTask
import com.alleria.account.connectedaccounts.impl.connectedaccounts.ConnectedAccountsViewModel
import com.alleria.models.api.profile.Address
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.onboarding.weltafen.impl.ssn.SsnResetEvent
import com.alleria.onboarding.weltafen.impl.ssn.SsnState
import com.alleria.wallet.core.impl.coordinator.CoordinatorDependencies
import com.alleria.wallet.core.impl.coordinator.CoordinatorTask
import com.alleria.wallet.core.impl.coordinator.LoadCoordinatorDataCoroutine
import combining.ResultMerger
import coordination.CoordinatorRunner
import coordinatorrequests.CoordinatorRequestTask
import detailrequests.DetailRequestTask
import details.DetailViewModel
import geo.MapRegions
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listing.ListingState
import listing.ListingViewModel
import loadstatus.LoadStatus
import models.NotificationFailed
import models.NotificationPayload
import models.NotificationShown
import models.PageResult
import models.PrimaryPayloadEvent
import models.SecondaryPayloadEvent
import modes.PayloadMode
import notifications.NotificationController
import overview.OverviewLoadTask
import overview.OverviewViewModel
import paging.PageLoader
import repository.DataEvent
import repository.DataRepository
import app.event2.Failure
import repository.Success
import requests.RequestTask
import results.ResultPair
import screens.ScreenLoadTask
import screens.ScreenViewModel
import summaries.SummaryViewModel
import summarytasks.SummaryTask
import tracking.NotificationTracker
import uploadevents.UploadQueued
import uploadrequests.UploadRequest
import uploads.FileUploader
import viewmodeltasks.ViewModelTask
import com.google.maps.android.compose.CameraPositionState

/**
 * Suspend block shared by several call sites; [n] selects the block and the other fields hold its arguments.
 */
class J0_2 private constructor(
    @JvmField val n: Int,
    @JvmField val p: Any?,
    @JvmField val q: Any?,
    @JvmField val r: Any?,
    @JvmField val s: Any?,
    @JvmField val t: Any?,
    @JvmField val o: Int,
) : suspend (Any?) -> Any? {

    /**
     * Stores the view model in t and leaves p, q, r and s null; the caller's n must select a
     * branch that reads its view model from t, such as 10, 13 or 17.
     */
    constructor(completion: Continuation<*>?, viewModel: BaseViewModel, n: Int) :
        this(n, null, null, null, null, viewModel, 0)

    constructor(completion: Continuation<*>?, s: Any?, t: Any?, n: Int) :
        this(n, null, null, null, s, t, 0)

    /**
     * Fixes n at 4 and is the only constructor that writes o, so the notification id reaches
     * branch 4 only through this path.
     */
    constructor(
        controller: NotificationController,
        o: Int,
        q: String,
        r: String,
        s: String,
        t: NotificationPayload,
        completion: Continuation<*>?,
    ) : this(4, controller, q, r, s, t, o)

    constructor(viewModel: androidx.lifecycle.d0_2, completion: Continuation<*>?, n: Int) :
        this(n, null, null, null, null, viewModel, 0)

    /**
     * Fixes n at 9, which treats s as the window-layout source and t as the Activity whose updates
     * are collected.
     */
    constructor(tracker: androidx.window.layout.u_2, activity: Activity, completion: Continuation<*>?) :
        this(9, null, null, null, tracker, activity, 0)

    /**
     * Fixes n at 12 and stores the scope in p, so q stays null and the callbacks and config take
     * r, s and t.
     */
    constructor(
        scope: f1.t_2,
        onGesture: Function3<*, *, *, *>,
        onEvent: Function1<*, *>,
        config: c0.p0_2,
        completion: Continuation<*>?,
    ) : this(12, scope, null, onGesture, onEvent, config, 0)

    /**
     * Fills only the last three slots; p and q stay null, so it suits branches that read from r
     * onward or from s and t.
     */
    constructor(r: Any?, s: Any?, t: Any?, completion: Continuation<*>?, n: Int) :
        this(n, null, null, r, s, t, 0)

    /**
     * Same as the full constructor except that q stays null.
     */
    constructor(p: Any?, r: Any?, s: Any?, t: Any?, completion: Continuation<*>?, n: Int) :
        this(n, p, null, r, s, t, 0)

    constructor(p: Any?, q: Any?, r: Any?, s: Any?, t: Any?, completion: Continuation<*>?, n: Int) :
        this(n, p, q, r, s, t, 0)

    /**
     * Each cast fails with ClassCastException if a constructor was called with an n that does not
     * match its argument layout. The return value is Unit, a ResultPair or merged result, null in
     * branch 15, or whatever the delegated call returns in branches 6, 20 and 23.
     */
    override suspend fun invoke(receiver: Any?): Any? {
        return when (n) {
            0 -> {
                // This job is saved in recomposer.c, and the finally block later compares against
                // it by identity to clear only the registration made by this run.
                val job = (receiver as CoroutineScope).coroutineContext.job
                val recomposer = r as M0_2
                // Three checks run in a fixed order under lock b. A stored close cause is rethrown
                // first, then a state at or below ShuttingDown is refused, and then an existing c
                // means another run is already active. Only after all three pass are c and u()
                // updated.
                synchronized(recomposer.b) {
                    val closeCause = recomposer.d
                    if (closeCause != null) {
                        throw closeCause
                    }
                    if ((recomposer.t.value as E0_2) <= E0_2.ShuttingDown) {
                        throw IllegalStateException("Recomposer shut down")
                    }
                    if (recomposer.c != null) {
                        throw IllegalStateException("Recomposer already running")
                    }
                    recomposer.c = job
                    recomposer.u()
                }
                val applyObserver = s_2(recomposer, 1)
                // K0.o_2.f is called before the observer is appended to the shared list g. The
                // append is done under K0.o_2.b because g is replaced with a new list, not changed
                // in place.
                K0.o_2.f(K0.a_2.e)
                synchronized(K0.o_2.b) {
                    K0.o_2.g = K0.o_2.g + applyObserver
                }
                // The handle from E8.e_2 is released in the finally block, so the observer is
                // removed even when the run fails or is cancelled.
                val observerHandle = E8.e_2(applyObserver, 1)
                val info = recomposer.w
                // Adds this recomposer's info to the shared running set.
                while (true) {
                    val running = M0_2.x
                    val value = running.value
                    // The running set is persistent, so each attempt builds a new value. If info
                    // is already a key, updated stays the same object and nothing is written. For
                    // an empty set, info becomes both ends and its pair is (end, end). Otherwise,
                    // with last element L, L's pair keeps its first part and takes info as its
                    // second part, and info gets the pair (L, end).
                    var updated = value as G0.b_2
                    val end = H0.b_2.a
                    val links = updated.c
                    if (!links.containsKey(info)) {
                        if (updated.isEmpty()) {
                            updated = G0.b_2(info, info, links.e(info, G0.a_2(end, end)))
                        } else {
                            val last = updated.b
                            val lastLinks = links.get(last)!! as G0.a_2
                            updated = G0.b_2(
                                updated.a,
                                info,
                                links.e(last, G0.a_2(lastLinks.a, info)).e(info, G0.a_2(last, end)),
                            )
                        }
                    }
                    // The identity check skips the compare-and-set when nothing changed. A failed
                    // compare-and-set means another thread replaced the set, so the loop rebuilds
                    // from the new value.
                    if (value === updated || running.compareAndSet(value, updated)) {
                        break
                    }
                }
                try {
                    // The list from x() is copied while holding lock b, but r() is called on each
                    // element after the lock is released.
                    val compositions = synchronized(recomposer.b) { recomposer.x() }
                    for (i in 0 until compositions.size) {
                        (compositions[i] as A_2).r()
                    }
                    // coroutineScope suspends here until the I0_2 block and all its children
                    // finish, so the finally block runs only after that work ends or fails.
                    coroutineScope(I0_2(s as L0_2, t as d0_2, null, 0) as suspend CoroutineScope.() -> Any?)
                } finally {
                    observerHandle.a()
                    synchronized(recomposer.b) {
                        // Clears c only if it still holds this run's job, so a job stored by a
                        // later run is left in place. u() is then called again under the lock in
                        // every case.
                        if (recomposer.c === job) {
                            recomposer.c = null
                        }
                        recomposer.u()
                    }
                    c0_2.b(recomposer.w)
                }
                Unit
            }
            1 -> {
                // e runs on the caller's dispatcher. Its result is then handed to a block that
                // runs on Dispatchers.Main, and invoke does not return until that block completes.
                val result = Ep.f_2.e.e(p as Context, q as String, r as Oq.a_2, false)
                withContext(
                    Dispatchers.Main,
                    Ep.a_2(result, s as R.d_2, t as com.google.firebase.messaging.p_2, null, 0)
                        as suspend CoroutineScope.() -> Any?,
                )
                Unit
            }
            2 -> {
                val scope = receiver as CoroutineScope
                val viewModel = s as ScreenViewModel
                // Both tasks start before either is awaited, so they run at the same time.
                // ResultPair keeps the request result first and the screen load second, whichever
                // finishes first.
                val first = scope.async(
                    block = RequestTask(null, viewModel, t as String, 4) as suspend CoroutineScope.() -> Any?,
                )
                val second = scope.async(
                    block = ScreenLoadTask(null, viewModel) as suspend CoroutineScope.() -> Any?,
                )
                ResultPair(first.await(), second.await())
            }
            3 -> {
                val cameraState = r as CameraPositionState
                val onMove = s as Function0<*>?
                val onIdle = t as Function2<Any?, Any?, Any?>?
                if (cameraState.e()) {
                    onMove?.invoke()
                    return Unit
                }
                // delay can be cancelled, so if a new camera event cancels this coroutine within
                // 350 ms, onIdle is never called for the old position.
                delay(350L)
                val projection = cameraState.d()
                if (projection != null) {
                    val visibleRegion = projection.visibleRegion
                    // onIdle gets the camera target and a radius from MapRegions only when the
                    // projection, its visible region and the callback are all non-null. Otherwise
                    // nothing is reported.
                    if (visibleRegion != null && onIdle != null) {
                        val target = cameraState.c().target
                        onIdle.invoke(target, MapRegions.radiusOf(visibleRegion))
                    }
                }
                Unit
            }
            4 -> {
                val campaignId = s as String
                val id = o
                val controller = p as NotificationController
                val repository = controller.repository
                val notifier = controller.notifier
                // Any Throwable from showing, tracking or posting the shown event is caught and
                // posted as NotificationFailed. A failure after showing can therefore post a
                // failure for a notification that was already displayed.
                try {
                    notifier.i(id, q as String, r as String, mapOf("CAMPAIGN_ID" to campaignId))
                    // Tracking happens only when the app may post notifications, but
                    // NotificationShown is posted either way.
                    if (NotificationManagerCompat.from(notifier.b as Context).areNotificationsEnabled()) {
                        NotificationTracker.trackShown(controller.tracker, id, campaignId)
                    }
                    repository.post(DataEvent(NotificationShown(t as NotificationPayload)))
                } catch (e: Throwable) {
                    repository.post(DataEvent(NotificationFailed(e)))
                }
                Unit
            }
            5 -> {
                val id = r as Int?
                val controller = s as NotificationController
                val repository = controller.repository
                // A null id clears the controller with update(null) and skips the repository
                // fetch.
                if (id == null) {
                    controller.update(null)
                    return Unit
                }
                // A Failure result posts nothing and leaves the controller unchanged.
                when (val outcome = repository.fetch(id)) {
                    is Failure -> Unit
                    is Success -> {
                        val payload = outcome.value as NotificationPayload
                        val event: DataEvent
                        // Ordinal 0 posts a primary event and calls update(id). Ordinal 1 posts a
                        // secondary event without updating the controller. Any other ordinal
                        // throws.
                        val ordinal = (t as PayloadMode).ordinal
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                throw NoWhenBranchMatchedException()
                            }
                            event = DataEvent(SecondaryPayloadEvent(payload))
                        } else {
                            event = DataEvent(PrimaryPayloadEvent(payload))
                            controller.update(id)
                        }
                        repository.post(event)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            6 -> {
                val loader = p as a4.k_2
                // t is only checked for null to make the final boolean argument, and the result of
                // l(loader) becomes the return value of invoke.
                C.e0_2(loader, (q as Q3.i_2).i, 0, loader, r as b4.h_2, s as Q3.c_2, t != null).l(loader)
            }
            7 -> {
                val scope = receiver as y0_2
                // The receiver scope goes into the I0_2 block with selector 18, together with the
                // context from s and the flow from t, and p and r go to X_2.j unchanged.
                androidx.lifecycle.X_2.j(
                    p as androidx.lifecycle.r_2,
                    r as androidx.lifecycle.q_2,
                    I0_2(s as CoroutineContext, t as Flow<*>, scope, null, 18),
                )
                Unit
            }
            8 -> {
                val scope = receiver as CoroutineScope
                val viewModel = s as DetailViewModel
                val first = scope.async(
                    block = DetailRequestTask(null, viewModel, t as String) as suspend CoroutineScope.() -> Any?,
                )
                val second = scope.async(
                    block = ViewModelTask(null, viewModel, 28) as suspend CoroutineScope.() -> Any?,
                )
                ResultPair(first.await(), second.await())
            }
            9 -> {
                val collector = receiver as FlowCollector<Any?>
                val backend = (s as androidx.window.layout.u_2).b
                // The buffer holds 10 items and drops the oldest when full, so the listener never
                // blocks. If 12 updates arrive before the collector reads any, the first 2 are
                // lost and the last 10 are emitted.
                val channel = Channel<Any?>(10, BufferOverflow.DROP_OLDEST)
                val listener = D.d_2(channel, 4)
                backend.b(t as Activity, f3.c_2(0), listener)
                try {
                    // The loop ends only when the channel is closed or the collecting coroutine is
                    // cancelled. The finally block unregisters the same listener object in both
                    // cases.
                    for (info in channel) {
                        collector.emit(info)
                    }
                } finally {
                    backend.a(listener)
                }
                Unit
            }
            10 -> {
                val viewModel = t as ListingViewModel
                val state = viewModel.state
                val mapper = viewModel.mapper
                // The page number comes from the store's flow, while updates go to
                // viewModel.state, so the two may differ if the store has not caught up.
                val page = (viewModel.store.flow.value as ListingState).page
                val outcome = PageLoader.load(mapper.repository as DataRepository, page)
                if (outcome !is Success) {
                    if (outcome !is Failure) {
                        throw NoWhenBranchMatchedException()
                    }
                    // On Failure, every item is marked FAILED along with the overall status. The
                    // compare-and-set loop rebuilds from the latest state on each attempt, so a
                    // change made at the same time is not overwritten.
                    while (true) {
                        val current = state.value
                        val items = current.items
                        val status = LoadStatus.FAILED
                        val failed = current.copy(
                            items = mapper.withStatus(items, status, current.source),
                            status = status,
                        )
                        if (state.compareAndSet(current, failed)) {
                            break
                        }
                    }
                    return Unit
                }
                val result = outcome.value as PageResult
                while (true) {
                    val current = state.value
                    // mapPage is run again on every retry, against the state read in that attempt,
                    // so the new page is merged with whatever is current.
                    val updated = viewModel.mapper.mapPage(result.items, current, result.hasMore)
                    if (state.compareAndSet(current, updated)) {
                        break
                    }
                }
                Unit
            }
            11 -> {
                val scope = receiver as app.scroll.M0_2
                val detector = p as c0.d1_2
                val node = r as c0.v_2
                val handler = s as c0.r_2
                // detector.e is set before detector.a is called, and the same node and handler are
                // passed both to K0 and to the second callback.
                detector.e = c0.v_2.K0(node, handler)
                detector.a(J0.g_2(node, t as Job, scope, 10), q_2(node, detector, handler, 2))
                Unit
            }
            12 -> {
                // Unlike most branches, the receiver scope is not used here directly but is
                // wrapped into U0_2 together with the two callbacks and the config.
                app.scroll.I0_2.g(
                    p as f1.t_2,
                    app.scroll.U0_2(receiver as CoroutineScope, r as Function3<*, *, *, *>, s as Function1<*, *>, t as c0.p0_2, null),
                )
                Unit
            }
            13 -> {
                val scope = receiver as CoroutineScope
                val viewModel = t as ConnectedAccountsViewModel
                // The two ConnectedAccountsTask variants (0 and 1) and the AccountTask (2) run at
                // the same time. The first two are paired before the third result is merged in.
                val first = scope.async(
                    block = ConnectedAccountsTask(null, viewModel, 0) as suspend CoroutineScope.() -> Any?,
                )
                val second = scope.async(
                    block = ConnectedAccountsTask(null, viewModel, 1) as suspend CoroutineScope.() -> Any?,
                )
                val third = scope.async(
                    block = AccountTask(null, viewModel, 2) as suspend CoroutineScope.() -> Any?,
                )
                ResultMerger.merge(ResultPair(first.await(), second.await()), third.await())
            }
            14 -> {
                // Unless shouldReset is set, the branch does nothing, so it can run on every state
                // change.
                if (!(p as SsnState).shouldReset) {
                    return Unit
                }
                (q as h0_2).setValue("")
                R0.t_2.b(r as R0.t_2)
                delay(50L)
                // The keyboard may be null, and then only the reset event is sent after the wait.
                val keyboard = s as graphics.S0_2?
                if (keyboard != null) {
                    (keyboard as m1.o0_2).b()
                }
                (t as Function1<Any?, Any?>).invoke(SsnResetEvent)
                Unit
            }
            15 -> {
                val scope = receiver as CoroutineScope
                val coordinator = t as LoadCoordinatorDataCoroutine
                // All three tasks start before cardAccount is checked, with selectors 10, 12 and
                // 11 in that start order.
                val first = scope.async(
                    block = CoordinatorTask(coordinator, null, 10) as suspend CoroutineScope.() -> Any?,
                )
                val second = scope.async(
                    block = CoordinatorTask(coordinator, null, 12) as suspend CoroutineScope.() -> Any?,
                )
                val third = scope.async(
                    block = CoordinatorTask(coordinator, null, 11) as suspend CoroutineScope.() -> Any?,
                )
                // With no card account, invoke returns null rather than Unit and never awaits the
                // three deferreds already started.
                val cardAccount = coordinator.state().cardAccount ?: return null
                // The deferreds are passed to CardAccountTask unawaited, so awaiting them is left
                // to that task.
                CoordinatorRunner.execute(
                    coordinator,
                    CardAccountTask(coordinator, first, second, third, cardAccount, null),
                )
                Unit
            }
            16 -> {
                val scope = receiver as CoroutineScope
                val coordinator = s as LoadCoordinatorDataCoroutine
                val first = scope.async(
                    block = CoordinatorRequestTask(null, coordinator, 1) as suspend CoroutineScope.() -> Any?,
                )
                // The coordinator comes from s here, not t, and t holds the String passed to
                // CoordinatorDependencies.
                val second = scope.async(
                    block = CoordinatorDependencies(null, coordinator, t as String, 2)
                        as suspend CoroutineScope.() -> Any?,
                )
                ResultPair(first.await(), second.await())
            }
            17 -> {
                val scope = receiver as CoroutineScope
                val viewModel = t as OverviewViewModel
                val first = scope.async(
                    block = OverviewLoadTask(null, viewModel, 0) as suspend CoroutineScope.() -> Any?,
                )
                val second = scope.async(
                    block = OverviewLoadTask(null, viewModel, 1) as suspend CoroutineScope.() -> Any?,
                )
                // Three OverviewLoadTask variants (0, 1, 2) run at the same time and are merged
                // the same way as in branch 13.
                val third = scope.async(
                    block = OverviewLoadTask(null, viewModel, 2) as suspend CoroutineScope.() -> Any?,
                )
                ResultMerger.merge(ResultPair(first.await(), second.await()), third.await())
            }
            18 -> {
                val scope = receiver as CoroutineScope
                val viewModel = s as AddressViewModel
                val first = scope.async(
                    block = AddressTask(null, viewModel, 2) as suspend CoroutineScope.() -> Any?,
                )
                // The address update starts alongside AddressTask 2 and does not wait for it. Both
                // results are returned in start order.
                val second = scope.async(
                    block = AddressUpdateTask(null, viewModel, t as Address) as suspend CoroutineScope.() -> Any?,
                )
                ResultPair(first.await(), second.await())
            }
            19 -> {
                val uploader = p as FileUploader
                // The request is built from the file, a target name derived from the uploader and
                // r, and then s and t in that order.
                uploader.queue.send(
                    UploadQueued(
                        UploadRequest(q as File, FileUploader.targetName(uploader, r as String), s as String, t as String),
                    ),
                )
                Unit
            }
            20 -> {
                val loader = p as w4.g_2
                // Mirrors branch 6, but reads the id through c.a and calls k() with no argument,
                // and its result becomes the return value of invoke.
                C.e0_2(loader, (q as g4.r_2).c.a, 0, loader, r as x4.h_2, s as g4.f_2, t != null).k()
            }
            21 -> {
                val state = p as o0.Y_2
                // The finally block makes sure o0.U_2.l(state) runs even if building or running
                // the call throws or is cancelled.
                try {
                    c_2.z(i0.i_2(q as h0_2, 3)).b(a0.z_2(state, r as B1.B_2, s as s0.H_2, t as B1.m, 1))
                } finally {
                    o0.U_2.l(state)
                }
                Unit
            }
            22 -> {
                val requester = p as l0.b_2
                val value = q as B1.A_2
                val textState = (r as o0.Y_2).a
                val layoutResult = (s as o0.z0_2).a
                val offset = (t as B1.s_2).n(w1.L_2.d(value.b))
                // Picks which character's box to request. With text length 5, an offset of 2 uses
                // b(2) and an offset of 5 uses b(4). For empty text with offset 0, a 1-pixel-wide
                // rectangle at the origin is built instead.
                val rect = if (offset < layoutResult.a.a.b.length) {
                    layoutResult.b(offset)
                } else if (offset != 0) {
                    layoutResult.b(offset - 1)
                } else {
                    val size = o0.n0_2.b(textState.b, textState.g, textState.h)
                    // The rectangle's height is the low 32 bits of the packed size. For example, a
                    // size of 0x0000000A_00000014 gives a height of 20.
                    S0.b_2(0.0f, 0.0f, 1.0f, (size and 0xffffffffL).toInt().toFloat())
                }
                requester.a(rect)
                Unit
            }
            23 -> {
                val scope = receiver as CoroutineScope
                val holder = s as q0.c_2
                val session = p as graphics.T_2
                val inputMethod = q0.j_2(session.a)
                val request = q0.o_2(session.a, q0.b_2(t as q0.k_2), inputMethod)
                // The side coroutine is launched only when p0.b_2.a is true, and it is a sibling
                // in the receiver scope, not waited on here.
                if (p0.b_2.a) {
                    scope.launch(block = oc.c_2(holder, inputMethod, null, 5) as suspend CoroutineScope.() -> Unit)
                }
                (r as Function1<Any?, Any?>?)?.invoke(request)
                // holder.c refers to the request only while session.a runs, and it is reset to
                // null even on failure or cancellation. The session's result is what invoke
                // returns.
                holder.c = request
                try {
                    session.a(request)
                } finally {
                    holder.c = null
                }
            }
            else -> {
                // This default branch handles n = 24 and any other value not listed above, running
                // SummaryTask 1 and E_2 at the same time.
                val scope = receiver as CoroutineScope
                val viewModel = s as SummaryViewModel
                val first = scope.async(
                    block = SummaryTask(null, viewModel, t as String, 1) as suspend CoroutineScope.() -> Any?,
                )
                val second = scope.async(
                    block = app.altano.E_2(null, viewModel) as suspend CoroutineScope.() -> Any?,
                )
                ResultPair(first.await(), second.await())
            }
        }
    }
}
