package app.altano

import android.location.Location
import android.widget.Magnifier
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameMillis
import androidx.compose.runtime.withFrameNanos
import app.branch.flow.ResultUtils
import app.card.CardControlsFlowTask
import app.channel.ChannelHolder
import app.collection.PressedInteractions
import app.deferred.DeferredValueHolder
import app.editable.EditableScreenViewModel
import app.event.collector.StickyEventCollector
import app.indication.InteractionStateNode
import app.interaction.InteractionCollector
import app.list.ListScrollState
import app.locations.LocationsViewModel
import app.locations.NoLocationsAction
import app.model.Success
import delegates.EitherFallbackResolver
import app.observer.SourceObserverNode
import app.payoutlimits.PayoutLimitsProvider
import app.payouts.PayoutLimitsRepository
import app.permissions.PermissionStatus
import app.torredor.TorreDorViewModel
import app.torredor.state.ScheduleStateReducer
import app.pointer.PointerInputNode
import app.preferences.PreferencesReader
import app.screen.ScreenMode
import app.scroll.ScrollActions
import app.state.FlowStateHolder
import app.suspend.LocationRepository
import app.tasks.ChannelTask
import app.work.ScopedWorker
import app.worktask.WorkerTask
import com.alleria.account.velvinex.impl.permission.NotificationPermissionFragment
import com.alleria.scanner.impl.barcodescanner.BarcodeScannerFragment
import com.alleria.scanner.impl.barcodescanner.CameraPermissionResult
import com.alleria.wallet.card.impl.cardcontrols.CardControlsViewModel
import com.alleria.wallet.core.impl.main.WalletMainViewModel
import com.alleria.wallet.valsavex.impl.landing.LandingActionLambda
import com.alleria.wallet.savings.impl.landing.SavingsLandingViewModel
import com.google.android.gms.maps.model.LatLng
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.isActive
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

/**
 * One class holds every suspend body, picked by `kind`. `captured` is cast to the type its case
 * expects, so a mismatched pair throws ClassCastException on the first cast.
 */
class SuspendTaskLambda(
    private val kind: Int,
    private var captured: Any?,
    private var caseId: Int,
) {

    // `scope` is the lambda's argument; only case 4 uses it.
    suspend fun run(scope: Any?): Any? = when (kind) {

        // case 0 — hand the captured state to ResultUtils.
        0 -> {
            // The unwrapped value is dropped and the case always returns Unit.
            ResultUtils.unwrap(captured as ActionState2<*>, null)
            Unit
        }

        // case 1 — on every draw signal, wait a frame and refresh the magnifier; never returns.
        1 -> {
            val holder = captured as ViewStateHolderCase
            // This first receive makes the first magnifier update wait for a draw signal.
            holder.drawSignals?.receive()
            while (true) {
                if (holder.magnifier != null) {
                    // Waiting for the next frame means the update runs after that frame rather
                    // than in the middle of the signal that triggered it.
                    withFrameMillis { }
                    // The magnifier is read again after the frame wait because it may have been
                    // cleared during the wait.
                    holder.magnifier?.let { (it.widget as Magnifier).update() }
                }
                holder.drawSignals?.receive()
            }
        }

        // case 2 — last known location of the device, wrapped as a success.
        2 -> {
            val location: Location? = (captured as LocationRepository).client.lastLocation.await()
            location?.let { Success(LatLng(it.latitude, it.longitude)) }
        }

        // case 3 — first stored preferences as a map, empty when there are none.
        3 -> (captured as PreferencesReader).dataStore.data.firstOrNull()?.asMap() ?: emptyMap()

        // case 4 — wait one frame at a time while the scope is active.
        4 -> {
            val c = scope as CoroutineScope
            // The loop only ends through cancellation: either this check sees the inactive scope
            // or withFrameNanos throws CancellationException.
            while (c.coroutineContext.isActive) {
                withFrameNanos { }
            }
            Unit
        }

        // case 5 — run the channel task in a child scope and return its result.
        5 -> coroutineScope(
            ChannelTask((captured as ChannelHolder).channel as Channel<*>, null, 21) as suspend CoroutineScope.() -> Any?
        )

        // case 6 — request the camera permission and send the result to the view-model.
        6 -> {
            val f = captured as BarcodeScannerFragment
            val result = f.permissionHandler.request(arrayOf("android.permission.CAMERA"))
            f.viewModel.send(CameraPermissionResult(result))
            Unit
        }

        // case 7 — collect the tap&pay client's flow into the view-model.
        7 -> {
            val vm = captured as CardControlsViewModel
            channelFlow(CardControlsFlowTask(vm.tapAndPayClient, null, 11) as suspend ProducerScope<Any?>.() -> Unit)
                .collect(StickyEventCollector(vm, 10))
            Unit
        }

        // case 8 — collect the feature-toggles flow; failures are logged.
        8 -> {
            val vm = captured as WalletMainViewModel
            try {
                vm.featureToggles.flow().collect(StickyEventCollector(vm, 12))
                Unit
            } catch (e: Exception) {
                vm.logger.logException(e)
                Unit
            }
        }

        // case 9 — scroll by the distance that is left up to Int.MAX_VALUE.
        9 -> {
            val p = captured as ScrollTarget
            // The distance fits in an Int when currentValue is not negative; for example, 100
            // gives 2147483547.
            ScrollActions.scrollBy(p, Int.MAX_VALUE - p.state.currentValue())
            Unit
        }

        // case 10 — send a one-shot action.
        10 -> {
            val vm = captured as SavingsLandingViewModel
            vm.sendAction(LandingActionLambda(13))
            Unit
        }

        // case 11 — wait for the first matching state, then report true.
        11 -> {
            (captured as FlowStateHolder).stateFlow.first { it != null }
            // This suspends until a non-null state arrives; if the flow completes without one,
            // first throws NoSuchElementException.
            true
        }

        // case 12 — return what the loader produces.
        12 -> (captured as DeferredValueHolder).loader.load()

        // case 13 — run the node's pointer input handler on the node.
        13 -> {
            val viewModel = captured as PointerInputNode
            with(viewModel.pointerInputEventHandler) { viewModel.invoke() }
            Unit
        }

        // case 14 — invoke the callback after 2000 ms.
        14 -> {
            // The delay is cancellable, so a cancel during the 2000 ms wait means the callback
            // never runs.
            delay(2000L)
            (captured as Function0<kotlin.Unit>).invoke();  Unit
        }

        // case 15 — switch the current view state to VIEW mode.
        15 -> {
            val p = captured as EditableScreenViewModel
            val value = p.viewState.value
            // copy keeps every other field of the current state, and the new state is emitted
            // through the mutable backing flow.
            p._viewState.emit(value.copy(mode = ScreenMode.VIEW))
            Unit
        }

        // case 16 — snap the list to the item at the captured index.
        16 -> {
            (captured as ListScrollState).snapToItem(caseId, 0);  Unit
        }

        // case 17 — request the notification permission and dispatch on the result.
        17 -> {
            val f = captured as NotificationPermissionFragment
            when (f.permissionHandler.request(arrayOf("android.permission.POST_NOTIFICATIONS"))) {
                PermissionStatus.GRANTED -> f.onNotificationPermissionGranted()
                PermissionStatus.RATIONALE -> f.showNotificationPermissionRationaleDialog()
                PermissionStatus.DENIED -> f.onNotificationPermissionDenied()
            }
            Unit
        }

        // case 18 — run the worker's task in a child scope.
        18 -> {
            coroutineScope(WorkerTask(captured as ScopedWorker, null, 7) as suspend CoroutineScope.() -> Any?)
            Unit
        }

        // case 19 — collect the node's interactions; never returns.
        19 -> {
            val p = captured as InteractionStateNode
            // A fresh set is created for each run, so pressed interactions are not carried over
            // between collections.
            val pressed = PressedInteractions()
            p.interactionSource.interactions.collect(InteractionCollector(8, pressed, p))
        }

        // case 20 — load the schedule and post a state update with it.
        20 -> {
            val vm = captured as TorreDorViewModel
            val schedule = vm.loadSchedule().schedule
            vm.postAction(ScheduleStateReducer(vm, schedule))
            Unit
        }

        // case 21 — dispatch the no-locations action.
        21 -> {
            val p = captured as LocationsViewModel
            p.dispatch(NoLocationsAction)
            Unit
        }

        // case 22 — fetch the payout limits; default limits when not available or on failure.
        22 -> {
            val p = captured as PayoutLimitsRepository
            val limits = PayoutLimitsRepository.DEFAULT_LIMITS
            if (!p.repository.hasGalveMexTab()) {
                // This returns from run itself, skipping the account lookup and the fetch.
                return Success(limits)
            }
            val userId = p.repository.account().id
            val result = p.payRepository.fetch(userId)
            // The default limits are passed as the value to use when the fetched result does not
            // resolve.
            EitherFallbackResolver.resolveOrFallback(result, limits)
        }

        // case 23 — collect the node's interactions; never returns.
        23 -> {
            // Each run starts with an empty ref, so no value is carried over from an earlier
            // collection.
            val ref = Ref.ObjectRef<Any?>()
            val fragment = captured as SourceObserverNode
            fragment.interactionSource.interactions.collect(InteractionCollector(16, ref, fragment))
        }

        // case 24 — set the state to false after 50 ms.
        24 -> {
            // If the coroutine is cancelled during these 50 ms, the state keeps its current value.
            delay(50L)
            (captured as MutableState<Boolean>).value = false
            Unit
        }

        // default — run case 22 on the repository's dispatcher.
        else -> {
            val p = (captured as PayoutLimitsProvider).source as PayoutLimitsRepository
            // Case 22 ignores its scope argument; only the dispatcher switch matters here. The
            // nested instance gets caseId 0 because case 22 never reads it.
            withContext(p.dispatcher) { SuspendTaskLambda(22, p, 0).run(this) }
        }
    }

}
