/*
 * Bundles a two-argument action as a no-argument function: the opcode chosen at construction picks
 * one branch of invoke, which casts the stored first and second values to the types that branch
 * needs and runs it. Most branches forward both values to a single Braze, image, intent or
 * web-content helper. Others run short UI steps such as firing callbacks, navigating, toggling
 * state, rendering a picture or registering a tap-and-pay listener. Nothing is checked up front,
 * so a value of the wrong type surfaces as a ClassCastException only when invoke runs.
 */
package app.eldania

import accountstatus.AccountStatusViewState
import app.navigation.actions.ActionDispatcher
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Picture
import android.net.Uri
import apibase.ApiClient
import apiclient.ListenerCall
import apiclient.ListenerRegistration
import apiclient.QueuedCall
import checks.Arguments
import com.alleria.models.api.wallet.ActivityCard
import com.alleria.navigation.api.base.BaseNavigationActivity
import com.alleria.onboarding.weltafen.impl.coordinator.WeltaFenCoordinatorActivity
import com.alleria.scanner.api.BarcodeScannerInput
import com.alleria.scanner.impl.barcodescanner.BarcodeScannerFragment
import com.alleria.wallet.cardactivation.impl.coordinator.CardActivationCoordinatorActivity
import com.alleria.wallet.core.impl.main.ActivityCardAction
import com.alleria.wallet.onboarding.impl.accountstatus.AccountStatusFragment
import com.braze.models.response.m
import com.braze.push.BrazePushReceiver
import com.braze.support.BrazeImageUtils
import com.braze.support.IntentUtils
import com.braze.support.WebContentUtils
import concurrency.CoroutineLauncher
import concurrency.JobHandle
import concurrency.OrganizationSearchJob
import fragments.FragmentLookup
import listeners.SwitchedListener
import listing.ListBinding
import listing.ListHost
import listlayout.ListItemInfo
import listlayout.ListState
import org.json.JSONArray
import org.json.JSONObject
import overlay.ActionCoroutine
import payments.PayClient
import app.tortezo.NavigationLambda
import scopes.LaunchScope
import app.weltafen.coordinator.ShowErrorDialog
import app.weltafen.coordinator.SignUpNavigationEvent
import sizes.SizePacking
import app.branch.flow.MutableState
import statementview.StatementWebViewEvent
import statement.StatementWebViewViewState
import app.wallet2.TapAndPayClientHolder
import app.wallet2.TransferEndpoint
import tasks.MainExecutors
import tasks.TaskSource
import units.PackedSize
import units.ScreenDensity
import app.flow.SuspendContinuation
import java.io.File
import java.net.URL
import kotlin.jvm.internal.Ref
import kotlin.reflect.KProperty

/**
 * The opcode must match the types held in first and second, since invoke casts them without
 * checks; opcode 29 or any value outside 0 to 28 falls to the list-reset branch.
 */
class SwitchedPairThunk(
    @JvmField val opcode: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function0<Any?> {
    /**
     * Stores the String as first and the File as second under opcode 24, which is the order branch
     * 24 casts them in before it calls WebContentUtils.j with the File first.
     */
    constructor(first: File, second: String) : this(24, second, first)

    override fun invoke(): Any? {
        return when (opcode) {
            0 -> com.braze.models.outgoing.event.a_2.b(first as String, second as Array<String>)
            1 -> {
                val job: JobHandle = first as OrganizationSearchJob
                val host = second as ActionCoroutine
                // The search job is cancelled before its view is taken out of the container.
                job.cancel(null)
                host.container.removeView(host.view)
                Unit
            }
            2 -> {
                val launched = first as Ref.BooleanRef
                val scope = second as LaunchScope
                // The reference acts as a one-shot flag. The first call launches the coroutine and
                // sets it to true, so later calls sharing the same reference launch nothing.
                if (!launched.element) {
                    CoroutineLauncher.launch(scope, null, SuspendContinuation(scope, launched, null, 13), 3)
                    launched.element = true
                }
                Unit
            }
            3 -> {
                val callback = first as (Any?) -> Any?
                val viewState = second as StatementWebViewViewState
                callback.invoke(StatementWebViewEvent(viewState.source))
                Unit
            }
            4 -> {
                val input = first as BarcodeScannerInput?
                val activity = second as CardActivationCoordinatorActivity
                // A non-null scanner input records the page view and navigates with it. A null
                // input instead resumes scanning, but only when the fragment currently shown is a
                // BarcodeScannerFragment.
                if (input != null) {
                    activity.eventTracker.track("physicalCard:activation|codeScanner:pageview")
                    activity.navigate(NavigationLambda(11, activity, input))
                } else {
                    val currentFragment = FragmentLookup.currentFragment(activity.supportFragmentManager)
                    // Fails fast when the navigator has not been injected.
                    activity.barcodeScannerNavigator
                    (currentFragment as? BarcodeScannerFragment)?.resumeScanning()
                }
                Unit
            }
            5 -> BrazePushReceiver.Companion.y(first as String, second as Intent)
            6 -> {
                val event = first as SignUpNavigationEvent
                val activity: BaseNavigationActivity = second as WeltaFenCoordinatorActivity
                // The event has to be a ShowErrorDialog, or this cast throws; a null welcome input
                // leaves navigation untouched.
                val welcomeInput = (event as ShowErrorDialog).welcomeInput
                if (welcomeInput != null) {
                    activity.navigate(ActionDispatcher(welcomeInput, 17))
                }
                Unit
            }
            7 -> com.braze.requests.d_2.a(first as com.braze.requests.d_2, second as JSONObject)
            8 -> com.braze.requests.d_2.a(first as com.braze.requests.d_2, second as JSONArray)
            9 -> com.braze.requests.d_2.a(first as com.braze.requests.d_2, second as m)
            10 -> {
                val state = first as MutableState<Boolean>
                val callback = second as () -> Any?
                if (!state.value) {
                    callback.invoke()
                }
                state.value = !state.value
                Unit
            }
            11 -> {
                val firstCallback = first as (Any?) -> Any?
                val secondCallback = second as (String) -> Any?
                firstCallback.invoke(null)
                secondCallback.invoke("")
                Unit
            }
            12 -> {
                val listState = first as ListState
                val density = second as ScreenDensity
                // Largest size among the visible items
                var largestSize: Int? = null
                // A linear maximum over the visible items. For sizes 40, 90 and 60 the result is
                // 90; with no visible items it stays null and the packing below uses 1.
                val iterator = (listState.layoutInfo().visibleItems as Iterable<*>).iterator()
                if (iterator.hasNext()) {
                    largestSize = (iterator.next() as ListItemInfo).size
                    while (iterator.hasNext()) {
                        val size = (iterator.next() as ListItemInfo).size
                        if ((largestSize as Comparable<Any?>) < size) {
                            largestSize = size
                        }
                    }
                }
                // Both pixel values are converted to dp before scaling. The largest item is scaled
                // by 1.1 (90 px at density 1 gives 99 dp), and the lower 32 bits of the packed
                // viewport size are scaled by 0.59.
                val packed = SizePacking.pack(
                    density.toDp(largestSize ?: 1) * 1.1f,
                    density.toDp((listState.layoutInfo().viewportSize() and 0xffffffffL).toInt()) * 0.59f
                )
                PackedSize(packed)
            }
            13 -> com.braze.requests.framework.queue.c_2.a(
                first as com.braze.requests.f_2,
                second as com.braze.requests.framework.h_2
            )
            14 -> AccountStatusFragment.handleViewState(first as AccountStatusFragment, second as AccountStatusViewState)
            15 -> com.braze.storage.p_2.a(first as Set<*>, second as Set<*>)
            16 -> com.braze.storage.p_2.a(first as Ref.ObjectRef<*>, second as com.braze.storage.p_2)
            17 -> com.braze.storage.v_2.a(first as com.braze.storage.v_2, second as com.braze.models.i_2)
            18 -> com.braze.storage.v_2.a(first as com.braze.storage.v_2, second as Set<*>)
            19 -> {
                val callback = first as (Any?) -> Any?
                val card = second as ActivityCard
                callback.invoke(ActivityCardAction(card))
                Unit
            }
            20 -> BrazeImageUtils.b(first as Uri, second as BitmapFactory.Options)
            21 -> BrazeImageUtils.t(first as URL, second as BitmapFactory.Options)
            22 -> {
                val message = first as String
                BrazeImageUtils.j(second as Exception, message)
            }
            23 -> IntentUtils.b(first as ComponentName, second as Intent)
            24 -> WebContentUtils.j(second as File, first as String)
            25 -> com.braze.support.delegates.a_2.a(first, second as KProperty<*>)
            26 -> {
                val bitmapRef = first as Ref.ObjectRef<Any?>
                val picture = second as Picture
                try {
                    // The bitmap takes the picture's own width and height in ARGB_8888. The branch
                    // returns whatever the reference holds afterwards, which may be null if
                    // nothing was ever stored.
                    val bitmap = Bitmap.createBitmap(picture.width, picture.height, Bitmap.Config.ARGB_8888)
                    Canvas(bitmap).drawPicture(picture)
                    bitmapRef.element = bitmap
                } catch (e: Exception) {
                    // A failed render leaves the previous bitmap in place.
                }
                bitmapRef.element as Bitmap?
            }
            27 -> {
                val holder = first as TapAndPayClientHolder
                val listener = second as TransferEndpoint
                val client: ApiClient = holder.client as PayClient
                // Validates the fixed listener key before it is used as the registration name
                // below.
                Arguments.checkNotEmpty("tapAndPayDataChangedListener", "Listener type must not be empty")
                val registration = ListenerRegistration(listener, "tapAndPayDataChangedListener")
                val manager = client.manager
                val taskSource = TaskSource()
                // The task source is attached to the call as it is prepared, so the same source
                // can later be wrapped in the ListenerCall and observed once the queued call is
                // handled.
                manager.prepareCall(taskSource, 2152, client)
                val call = ListenerCall(registration, taskSource)
                val sequence = manager.sequence
                // The queued call captures the manager's current sequence value at the moment it
                // is built, then is posted to the manager's handler as message 13.
                val queuedCall = QueuedCall(call, sequence.get(), client)
                val handler = manager.handler
                handler.sendMessage(handler.obtainMessage(13, queuedCall))
                val taskListener = SwitchedListener(5)
                // The completion listener is attached after the message is sent, and it runs on
                // the main executor.
                taskSource.task.addListener(MainExecutors.MAIN, taskListener)
                Unit
            }
            28 -> com.braze.triggers.actions.g_2.a(
                first as com.braze.triggers.actions.g_2,
                second as com.braze.triggers.events.b_2
            )
            else -> {
                // Moves the list back to position 0 only when the host's options request a reset;
                // otherwise the list is left where it is.
                val host = first as ListHost
                val binding = second as ListBinding
                if (host.options.resetPosition) {
                    binding.list.moveTo(0)
                }
                Unit
            }
        }
    }
}
