/*
 * Packs many unrelated no-argument callbacks into one class. Each instance stores a kind code and
 * three captured values, and invoke casts those values back to the types its branch expects. The
 * branches fall into a few groups: closing sheets or dialogs and scheduling an action on a
 * coroutine scope; forwarding a selection, toggle or form submission to a callback; building
 * message text through helper calls; wiring map click listeners; and measuring one text string
 * through a layout cache. Instances share no state. The constructor's kind must match what target,
 * scope and payload hold, otherwise invoke fails with ClassCastException.
 */
package app.compose.wrapper

import app.account.events.BusinessStructureSelected
import app.account.main.CoroutineLauncher
import app.account.main.CoroutineScope2
import account.model.BusinessStructure
import app.analytics.EventTrackerImpl
import app.analytics2.EventTracker
import app.animation.VisibilityState
import app.zalrotec.AtmFilterType
import app.collections.LayoutCache
import app.fields.FieldBinding
import app.input.TextFieldValue
import app.keyboard.KeyboardController
import app.keyboard.KeyboardControllerImpl
import app.maps.MapController
import app.maps.markers.MarkerHost
import app.maps.markers.MarkerRenderer
import app.maps.ui.CallbackAdapter
import app.maps.view.MapRenderer
import app.material.DismissibleState
import app.material.SheetState
import app.navigation.Navigator
import app.options.OptionItem
import app.parcel8.CardOrderOption
import app.routes.Route
import app.routes.RouteArgs
import app.routes.RouteResolver
import androidx.compose.runtime.MutableState
import app.branch.flow.State
import app.schema.FieldDescriptor
import app.sheets.SheetDismissTask
import app.tasks.CallbackTask
import app.text.AnnotatedText
import app.text.CacheKey
import app.text.LayoutInput
import app.text.LayoutResult
import app.text.MultiParagraph
import app.text.TextMeasurer
import app.text.TextStyle
import app.toggles.ToggleItem
import app.transfers.TransferRow
import app.transfers.status.PendingStatus
import app.transfers.status.ProcessingStatus
import app.transfers.status.TransferDetails
import app.ui.compose3.ResendTimerStatus
import app.ui.layout.BoxLayoutHelper
import app.ui.layout.BoxLayoutHelperImpl
import app.ui2.ConstraintsFactory
import app.ui2.ParagraphIntrinsics
import app.ui2.StyleResolver
import app.ui2.TextStyleDefaults
import app.ui3.Ranges
import app.unit.ConstraintValues
import app.unit.ConstraintsBuilder
import com.alleria.models.api.phonenumber.CountryCode
import com.alleria.wallet.savings.impl.edit.SavingsEditOutput
import com.alleria.wallet.savings.impl.edit.SavingsEditViewState
import com.braze.communication.RequestLogMessages
import com.braze.configuration.CachedConfigurationProvider
import com.braze.configuration.ConfigurationEntry
import com.braze.models.inappmessage.IInAppMessage
import com.braze.models.response.ResponseModel
import com.braze.requests.RequestMessages
import com.braze.requests.util.RequestTarget
import com.google.android.gms.maps.GoogleMap
import kotlin.math.ceil
import org.json.JSONArray
import org.json.JSONObject

// Several no-argument lambdas share this class; kind selects which body runs.
class DeferredActionLambda : Function0<Any?> {
    /**
     * Selects the branch in invoke. Values 0 to 22 have their own branch, and every other value
     * falls to the last one, so an unknown code runs that branch or fails on its casts.
     */
    @JvmField val kind: Int
    /**
     * target, scope and payload have no fixed meaning; each branch reinterprets them, e.g. scope
     * is a CoroutineScope2 for kind 0 but a TextMeasurer for kind 2.
     */
    @JvmField val target: Any?
    @JvmField val scope: Any?
    @JvmField val payload: Any?

    constructor(target: Function0<Unit>, scope: Function1<Any?, Unit>, payload: CountryCode) {
        // Fixes kind to 20, the branch that runs target and then passes payload to scope.
        kind = 20
        this.target = target
        this.scope = scope
        this.payload = payload
    }

    /**
     * The caller supplies kind and must pick one whose branch casts scope, payload and target to
     * the types actually passed; nothing checks this.
     */
    constructor(scope: Any?, payload: Any?, target: Any?, kind: Int) {
        this.kind = kind
        this.scope = scope
        this.payload = payload
        this.target = target
    }

    /**
     * Fits branches that cast scope to CoroutineScope2, such as 0, 1 and 16. kind is still
     * supplied by the caller and is not checked against the arguments.
     */
    constructor(payload: Any?, scope: CoroutineScope2, target: Function0<Unit>, kind: Int) {
        this.kind = kind
        this.payload = payload
        this.scope = scope
        this.target = target
    }

    /**
     * Action branches return Unit, kind 2 returns an Int height, kind 3 returns a String, and the
     * delegating branches return whatever their helper returns.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val coroutineScope = scope as CoroutineScope2
                val sheetState = payload as SheetState
                val action = target as Function0<Unit>
                // The sheet state and action go into a SheetDismissTask launched on the captured
                // scope, so invoke returns without waiting for that task.
                CoroutineLauncher.launch(coroutineScope, null, SheetDismissTask(sheetState, action, null, 17), 3)
                Unit
            }
            1 -> {
                val visibility = payload as VisibilityState
                val coroutineScope = scope as CoroutineScope2
                val action = target as Function0<Unit>
                // Visibility is set to false synchronously, before the action is scheduled, so the
                // hide does not depend on when the launched task runs.
                visibility.update(false)
                CoroutineLauncher.launch(coroutineScope, null, CallbackTask(action, null, 0), 3)
                Unit
            }
            2 -> {
                val measurer = scope as TextMeasurer
                val text = payload as String
                // The measured style is the captured target style passed through copyOf and then
                // withDefaults. Changing these arguments changes the layout input, and so the
                // cache key and the measured height.
                val style = TextStyleDefaults.withDefaults(
                    TextStyle.copyOf(
                        target as TextStyle, 0L, 0L, null, null, null, 0L, null, 3, 0L, null, null, 16744447
                    )
                )
                // These constraints are used for the cache key, for the paragraph width range and
                // for the final size clamp, so all three stay consistent.
                val constraints = ConstraintsBuilder.build(0, 0, 0, 15)
                val layoutDirection = measurer.layoutDirection
                val density = measurer.density
                val fontResolver = measurer.fontResolver
                val annotated = AnnotatedText(text)
                val cache = measurer.cache
                val placeholders = emptyList<Any>()
                // The input bundles text, style, constraints, density, direction and font resolver
                // with unlimited lines and soft wrap on. It is both the source of the cache key
                // and part of the returned result.
                val input = LayoutInput(
                    annotated, style, placeholders, Int.MAX_VALUE, true, 1, density, layoutDirection, fontResolver,
                    constraints
                )
                // Reuses a cached layout while it is still valid; otherwise measures and stores the result.
                var cached: LayoutResult? = null
                // With no cache the lookup is skipped and the text is measured fresh every time.
                if (cache != null) {
                    val key = CacheKey(input)
                    val lru = cache.lru as LayoutCache?
                    val found = if (lru != null) {
                        lru.get(key) as LayoutResult?
                    } else if (cache.lastKey == key) {
                        cache.lastResult as LayoutResult?
                    } else {
                        null
                    }
                    // A hit is discarded when its paragraph intrinsics report stale, and the text
                    // is then measured again.
                    if (found != null && !found.multiParagraph.intrinsics.isStale()) {
                        cached = found
                    }
                }
                val result: LayoutResult
                if (cached != null) {
                    val paragraph = cached.multiParagraph
                    // Rebuilds the packed size from the cached paragraph, with width in the high
                    // 32 bits and height in the low 32, each rounded up. For example, width 12.3
                    // and height 18.1 pack as (13 shl 32) or 19 before constrain clamps them.
                    val width = ceil(paragraph.width).toInt()
                    val size = ConstraintsBuilder.constrain(
                        constraints,
                        (ceil(paragraph.height).toInt().toLong() and 0xffffffffL) or (width.toLong() shl 32)
                    )
                    // The current input is paired with the cached paragraph, so the result always
                    // carries this call's input.
                    result = LayoutResult(input, paragraph, size)
                } else {
                    val resolvedStyle = StyleResolver.resolve(style, layoutDirection)
                    val intrinsics = ParagraphIntrinsics(annotated, resolvedStyle, placeholders, density, fontResolver)
                    // When the minimum and maximum width differ, the width is the max intrinsic
                    // width rounded up and clamped into that range, e.g. intrinsic 40.2 in 0..100
                    // gives 41. When they are equal, that fixed width is used directly.
                    val minWidth = ConstraintValues.minWidth(constraints)
                    val maxWidth = if (ConstraintValues.hasBoundedWidth(constraints)) {
                        ConstraintValues.maxWidth(constraints)
                    } else {
                        // An unbounded width becomes Int.MAX_VALUE, so the clamp below leaves the
                        // intrinsic width unchanged.
                        Int.MAX_VALUE
                    }
                    val paragraphConstraints = ConstraintsFactory.create(
                        0,
                        if (minWidth != maxWidth) {
                            Ranges.coerceIn(ceil(intrinsics.maxIntrinsicWidth()).toInt(), minWidth, maxWidth)
                        } else {
                            maxWidth
                        },
                        0,
                        ConstraintValues.maxHeight(constraints)
                    )
                    val paragraph = MultiParagraph(intrinsics, paragraphConstraints, Int.MAX_VALUE, 1)
                    val size = ConstraintsBuilder.constrain(
                        constraints,
                        (ceil(paragraph.width).toInt().toLong() shl 32) or
                            (ceil(paragraph.height).toInt().toLong() and 0xffffffffL)
                    )
                    result = LayoutResult(input, paragraph, size)
                    // Stores the new result in the LRU if there is one, otherwise replaces the
                    // single remembered pair, so the next call with an equal input can hit.
                    if (cache != null) {
                        val lru = cache.lru as LayoutCache?
                        if (lru != null) {
                            lru.put(CacheKey(input), result)
                        } else {
                            cache.lastKey = CacheKey(input)
                            cache.lastResult = result
                        }
                    }
                }
                (result.size and 0xffffffffL).toInt()
            }
            3 -> {
                // Only builds the message text naming both values and the field's descriptor name.
                // Nothing is thrown here, and the caller decides what to do with the text.
                val binding = target as FieldBinding
                "Attempting to assign conflicting values '$scope' and '$payload' to field '${(binding.descriptor as FieldDescriptor).name}'"
            }
            4 -> {
                val onSelect = scope as Function1<Any?, Unit>
                val option = payload as OptionItem
                val dismissible = target as DismissibleState
                // The selected value is delivered before dismiss runs, so the callback executes
                // while the dismissible is still open.
                onSelect.invoke(option.value)
                dismissible.dismiss()
                Unit
            }
            5 -> {
                val onToggle = scope as Function2<Any?, Any?, Unit>
                val item = payload as ToggleItem
                val checked = target as MutableState
                // The callback receives the value read before the flip. For example, if checked is
                // false, onToggle gets false and checked then becomes true.
                val value = checked.value as Boolean
                onToggle.invoke(item, value)
                checked.value = !(checked.value as Boolean)
                Unit
            }
            6 -> {
                val onSubmit = scope as Function2<Any?, Any?, Unit>
                val first = payload as MutableState
                val second = target as MutableState
                // Both values are trimmed, so surrounding whitespace never reaches the callback; a
                // non-String value throws ClassCastException.
                onSubmit.invoke((first.value as String).trim(), (second.value as String).trim())
                Unit
            }
            // Kinds 7, 10, 17, 18 and 19 only forward their three captures to message-describing
            // helpers and return what those helpers return.
            7 -> RequestLogMessages.describe(scope as RequestTarget, payload as Map<*, *>, target as JSONObject)
            8 -> {
                val resolver = scope as RouteResolver
                val args = payload as RouteArgs
                val route = target as Route
                // Throws NullPointerException if the resolver has no valueResolver set.
                val valueResolver = resolver.valueResolver!!
                val list = args.values()
                valueResolver.resolve(route.spec.id, list)
            }
            9 -> {
                val row = scope as TransferRow
                val navigator = payload as Navigator
                val details = target as TransferDetails
                val status = row.status
                // Navigation happens only for pending or processing transfers; for any other
                // status the click does nothing.
                if (status is PendingStatus || status is ProcessingStatus) {
                    navigator.invoke(details.id)
                }
                Unit
            }
            10 -> CachedConfigurationProvider.configurationLogMessage(scope as ConfigurationEntry, payload as String, target)
            11 -> {
                val controller = scope as MapController?
                val onMarker = payload as Function1<Any?, Unit>
                val onMap = target as Function1<Any?, Unit>
                // A null controller leaves both listeners unset. Otherwise the same adapter
                // instance is stored on the controller and on its MapRenderer view, once for
                // marker clicks and once for map clicks.
                if (controller != null) {
                    val adapter = CallbackAdapter(onMarker, 0)
                    controller.markerClickListener = adapter
                    (controller.view as MapRenderer).onMarkerClick = adapter
                }
                if (controller != null) {
                    val adapter = CallbackAdapter(onMap, 1)
                    controller.mapClickListener = adapter
                    (controller.view as MapRenderer).onMapClick = adapter
                }
                Unit
            }
            12 -> {
                val onValue = scope as Function1<Any?, Unit>
                val focus = payload as BoxLayoutHelper
                val keyboard = target as KeyboardController?
                (focus as BoxLayoutHelperImpl).clearFocus(true)
                if (keyboard != null) {
                    (keyboard as KeyboardControllerImpl).hide()
                }
                onValue.invoke(TextFieldValue(0L, null, 7))
                Unit
            }
            13 -> {
                val onSelect = scope as Function1<Any?, Unit>
                val filter = payload as AtmFilterType
                (target as MutableState).value = false
                onSelect.invoke(filter)
                Unit
            }
            14 -> {
                val tracker = scope as EventTracker
                val viewState = payload as SavingsEditViewState
                val onOutput = target as Function1<Any?, Unit>
                // Picks the create event name when savingsGoal is null and the update name
                // otherwise; in both cases the same output is emitted afterwards.
                val s = if (viewState.state.savingsGoal == null) "savings:edit|root:createAutoContributions.tap"
                else "savings:edit|root:updateAutoContributions.tap"
                (tracker as EventTrackerImpl).track(s)
                onOutput.invoke(SavingsEditOutput.AutoContributionClicked)
                Unit
            }
            15 -> {
                val host = scope as MarkerHost
                val onMarker = payload as Function2<Any?, Any?, Any?>
                val map: GoogleMap = host.map
                val extra = target
                // Returns a new MarkerRenderer for the host's map on every call; nothing here
                // keeps it, so the caller must hold the result.
                MarkerRenderer(map, onMarker, extra)
            }
            16 -> {
                val status = payload as ResendTimerStatus
                val coroutineScope = scope as CoroutineScope2
                val action = target as Function0<Unit>
                // Schedules the action for every status except TIMEOUT.
                if (status != ResendTimerStatus.TIMEOUT) {
                    CoroutineLauncher.launch(coroutineScope, null, CallbackTask(action, null, 2), 3)
                }
                Unit
            }
            17 -> RequestMessages.describeJsonArray(scope as RequestMessages, payload as JSONArray, target as String)
            18 -> RequestMessages.describeResponse(scope as RequestMessages, payload as ResponseModel, target as String)
            19 -> RequestMessages.describeInAppMessage(scope as RequestMessages, payload as IInAppMessage, target as String)
            20 -> {
                val action = target as Function0<Unit>
                val onSelect = scope as Function1<Any?, Unit>
                val countryCode = payload as CountryCode
                // target runs before the country code is delivered to scope.
                action.invoke()
                onSelect.invoke(countryCode)
                Unit
            }
            21 -> {
                val current = scope as CardOrderOption
                val option = payload as CardOrderOption
                val onSelect = target as Function1<Any?, Unit>
                // This is a reference comparison, so reselecting the same instance does nothing,
                // while an equal but distinct instance still triggers the callback.
                if (current !== option) {
                    onSelect.invoke(option)
                }
                Unit
            }
            22 -> {
                val focus = scope as BoxLayoutHelper
                val keyboard = payload as KeyboardController?
                val fieldValue = target as MutableState
                (focus as BoxLayoutHelperImpl).clearFocus(true)
                if (keyboard != null) {
                    (keyboard as KeyboardControllerImpl).hide()
                }
                // Same steps as kind 12, except the cleared value is written into the captured
                // state instead of being passed to a callback.
                fieldValue.value = TextFieldValue(0L, null, 7)
                Unit
            }
            else -> {
                val onEvent = scope as Function1<Any?, Unit>
                val structure = payload as BusinessStructure
                (target as MutableState).value = false
                onEvent.invoke(BusinessStructureSelected(structure))
                Unit
            }
        }
    }
}
