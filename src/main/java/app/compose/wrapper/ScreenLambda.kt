/*
 * Bundles several composable content bodies behind one Function2 that takes the composer and a
 * changed-flags value. Each instance stores a kind code and five captured values, and invoke casts
 * them back and runs the matching body. Kinds 0, 1, 4 and the default branch forward straight to
 * another composable with a fixed flags value. Kinds 2, 3, 5 and 6 decode the changed flags, skip
 * the body when the composer allows, and otherwise remember click handlers keyed on their inputs.
 * Kinds 5 and 6 also emit a layout node by hand, which needs matching start and end calls on the
 * composer. The constructor's kind must match the captured types, or the casts fail.
 */
package app.compose.wrapper

import A0.*
import android.content.Context
import android.view.View
import android.webkit.WebView
import androidx.compose.animation.VisibilityKt
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.FillModifiers
import androidx.compose.foundation.layout.Padding
import androidx.fragment.app.BoxLayoutKt
import app.actions.ContextAction
import app.animation.Animations
import app.animation.offset.SlideOffset
import app.animation.transition.Transitions
import app.bars.AppBars
import app.compose.support.CompositionHelper
import app.content.TextContentLambda
import app.core.Callback
import app.effects.ResetEffect
import app.layout.Arrangements
import app.layout.BoxPolicies
import app.layout.ColumnPolicies
import app.layout.LayoutModifiers
import app.lists.ListState
import app.messaging.TextSource
import app.node.NodeSetters
import app.passcode.ContinueIfValidAction
import app.passcode.PasscodeEntryViewState
import app.pin.PinState
import app.reflection.bridge.CardOrderState
import androidx.compose.runtime.Composer
import app.branch.flow.ComposerCompanion
import androidx.compose.runtime.Composer as ComposerImpl
import app.branch.flow.EmptyMarker
import androidx.compose.runtime.MutableState
import app.runtime.RuntimeFunctions
import app.branch.flow.State
import app.runtime.lambda.ComposableLambda
import app.runtime.lambda.LambdaFactory
import app.text.AnnotatedText
import app.ui.buttons.ButtonKt
import app.ui.compose3.SectionTabs
import app.ui.modifier.Alignments
import app.ui.modifier.Modifier
import app.ui.modifier.ModifierCompanion
import app.ui.modifier.ModifierMaterializer
import app.ui2.CardControlsComposables
import app.ui2.ComposablesKt
import app.ui2.ResourceHelper
import app.ui3.TextComponents
import app.unit.Density
import com.alleria.signature.impl.ContentLambda
import com.alleria.wallet.card.impl.cardcontrols.CardControlsViewState
import com.alleria.wallet.directdeposit.impl.emailentry.EmailEntryContentLambda
import com.alleria.wallet.savings.impl.adjust.AdjustClickHandler
import com.alleria.wallet.savings.impl.landing.SavingsLandingViewState
import com.alleria.wallet.savings.impl.landing.LandingScreenKt as SavingsLandingScreen
import java.util.Locale

// Several composable lambdas share this class; kind selects which body runs.
class ScreenLambda : Function2<Any?, Any?, Unit> {
    /**
     * Values 0 to 6 have their own bodies, and every other value runs the section tabs body.
     */
    @JvmField val kind: Int
    /**
     * The five captures are reinterpreted per kind, e.g. label is a title String for kind 0 but a
     * PasscodeEntryViewState for kind 2.
     */
    @JvmField val owner: Any?
    @JvmField val view: Any?
    @JvmField val label: Any?
    @JvmField val callback: Any?
    @JvmField val extra: Any?

    constructor(owner: MutableState, view: Density, label: String, callback: String, extra: Function0<Unit>) {
        // Kind 6 is the animated box. extra becomes the action handed to the visible content, and
        // callback becomes the detail text.
        kind = 6
        this.owner = owner
        this.view = view
        this.label = label
        this.callback = callback
        this.extra = extra
    }

    constructor(owner: Function1<Any?, Unit>, extra: SavingsLandingViewState, view: ListState, callback: State, label: String) {
        // Kind 5 is the savings landing column. Here callback holds the title State read by the
        // app bar title content.
        kind = 5
        this.owner = owner
        this.extra = extra
        this.view = view
        this.callback = callback
        this.label = label
    }

    constructor(
        owner: CardControlsViewState,
        label: String,
        extra: WebView,
        view: Function1<Any?, Unit>,
        callback: Function1<Any?, Unit>,
        marker: Int
    ) {
        // The trailing marker parameter is not stored; only kind and the five captures are kept.
        kind = 4
        this.owner = owner
        this.label = label
        this.extra = extra
        this.view = view
        this.callback = callback
    }

    /**
     * The caller supplies kind, and it must match how that branch casts label, owner, extra, view
     * and callback.
     */
    constructor(label: Any?, owner: Any?, extra: Any?, view: Any?, callback: Any?, kind: Int) {
        this.kind = kind
        this.label = label
        this.owner = owner
        this.extra = extra
        this.view = view
        this.callback = callback
    }

    /**
     * callback is typed Callback here but stored untyped like the rest, and marker is discarded.
     */
    constructor(label: Any?, owner: Any?, extra: Any?, view: Any?, callback: Callback, marker: Int, kind: Int) {
        this.kind = kind
        this.label = label
        this.owner = owner
        this.extra = extra
        this.view = view
        this.callback = callback
    }

    /**
     * composerValue is the Composer. changedValue is an Int of changed flags and is read only by
     * kinds 2, 3, 5 and 6.
     */
    override fun invoke(composerValue: Any?, changedValue: Any?) {
        when (kind) {
            0 -> {
                val title = label as String
                val text = owner as AnnotatedText
                val action = extra as Function0<Unit>
                val modifier = view as Modifier
                val content = callback as ComposableLambda
                val composer = composerValue as Composer
                DialogComponents.showTitleWithTextField(
                    title, text, action, modifier, content, composer, RuntimeFunctions.updateChangedFlags(24577)
                )
            }
            1 -> {
                val title = label as String
                val first = owner as TextSource
                val value = extra as String
                val second = view as TextSource
                val onChange = callback as Function1<Any?, Unit>
                val composer = composerValue as Composer
                ComposablesKt.InputFields(
                    title, first, value, second, onChange, composer, RuntimeFunctions.updateChangedFlags(1)
                )
            }
            2 -> {
                val viewState = label as PasscodeEntryViewState
                val pinState = owner as MutableState
                val context = extra as Context
                val anchor = view as View
                val onResult = callback as Function1<Any?, Unit>
                val composer = composerValue as Composer
                val flags = changedValue as Int
                // When the low two bits are not 2, the body must run. For example, flags 2 lets
                // the composer skip the body, while flags 3 makes it run.
                val changedParams = (flags and 3) != 2
                val skipBit = flags and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(skipBit, changedParams)) {
                    val loading = viewState.isLoading
                    val pin = pinState.value as PinState
                    // The handler is rebuilt when context, anchor or onResult change, or when
                    // nothing is remembered yet. pinState is captured but not compared, so a new
                    // state instance alone does not rebuild it.
                    val invalid = impl.changedInstance(context) or impl.changedInstance(anchor) or impl.changed(onResult)
                    var action = impl.rememberedValue()
                    if (invalid || action === ComposerCompanion.Empty) {
                        action = ContinueIfValidAction(pinState, context, anchor, onResult)
                        impl.updateRememberedValue(action)
                    }
                    TextComponents.ActionButton(loading, pin, action as Function0<Unit>, impl, 0)
                } else {
                    // Skipping leaves the content from the previous composition in place.
                    impl.skipToGroupEnd()
                }
            }
            3 -> {
                val toggled: State = label as MutableState
                val context = owner as Context
                val anchor = extra as View
                val onResult = view as Function1<Any?, Unit>
                val state = callback as MutableState
                val composer = composerValue as Composer
                val flags = changedValue as Int
                val changedParams = (flags and 3) != 2
                val skipBit = flags and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(skipBit, changedParams)) {
                    val modifier = Padding.padding(ModifierCompanion.INSTANCE, 16)
                    val text = if (toggled.value as Boolean) {
                        // Each label branch runs in its own group, so switching between them
                        // replaces the text slot. The false branch upper-cases with Locale.ROOT,
                        // so the result does not vary with the device locale.
                        BoxLayoutKt.stringInGroup(impl, -192204703, 2131886592, impl, false)
                    } else {
                        impl.startReplaceGroup(-192119980)
                        val upper = ResourceHelper.stringResource(impl, 2131886848).uppercase(Locale.ROOT)
                        impl.end(false)
                        upper
                    }
                    val toggledValue = toggled.value as Boolean
                    val invalid = impl.changedInstance(context) or impl.changedInstance(anchor) or impl.changed(onResult)
                    var action = impl.rememberedValue()
                    if (invalid || action === ComposerCompanion.Empty) {
                        // As in kind 2, the handler is keyed only on context, anchor and onResult;
                        // state is captured without being compared.
                        action = ContextAction(context, anchor, onResult, state, 3)
                        impl.updateRememberedValue(action)
                    }
                    ButtonKt.outlinedButton(
                        text, action as Function0<Unit>, modifier, null, toggledValue, false, 0L, impl, 384, 232
                    )
                } else {
                    impl.skipToGroupEnd()
                }
            }
            4 -> {
                val viewState = owner as CardControlsViewState
                val text = label as String
                val webView = extra as WebView
                val first = view as Function1<Any?, Unit>
                val second = callback as Function1<Any?, Unit>
                val composer = composerValue as Composer
                CardControlsComposables.WebViewPanel(
                    viewState, text, webView, first, second, composer, RuntimeFunctions.updateChangedFlags(24577)
                )
            }
            5 -> {
                val onEvent = owner as Function1<Any?, Unit>
                val viewState = extra as SavingsLandingViewState
                val listState = view as ListState
                val titleState = callback as State
                val title = label as String
                val composer = composerValue as Composer
                val flags = changedValue as Int
                val changedParams = (flags and 3) != 2
                val skipBit = flags and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(skipBit, changedParams)) {
                    val modifier = LayoutModifiers.inset(FillModifiers.maxSize)
                    val measurePolicy = ColumnPolicies.columnMeasurePolicy(
                        Arrangements.top, Alignments.columnAlignment, impl, 0
                    )
                    // Emits the column node and applies its measure policy, locals and modifier.
                    val keyHash = impl.compoundKeyHash
                    val locals = impl.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(impl, modifier)
                    val factory = NodeSetters.factory
                    // This reusable node start must be matched by the end(true) at the bottom of
                    // the branch. The node is created while inserting and reused otherwise, which
                    // keeps the composer's slots aligned.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    RuntimeFunctions.set(impl, NodeSetters.setMeasurePolicy, measurePolicy)
                    RuntimeFunctions.set(impl, NodeSetters.setCompositionLocals, locals)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    // The key hash is written only when inserting or when the remembered value
                    // differs from the current hash, which avoids a redundant set on each
                    // recomposition.
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        CompositionHelper.applyKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    RuntimeFunctions.set(impl, NodeSetters.setModifier, materialized)
                    val barModifier = Padding.horizontalPadding(ModifierCompanion.INSTANCE, 16, 0.0f, 2)
                    // The title content lambda is remembered under a fixed key, with titleState
                    // and title as its captures.
                    val titleContent = LambdaFactory.rememberLambda(160263509, ContentLambda(11, titleState, title), impl)
                    val invalid = impl.changed(onEvent)
                    var onBack = impl.rememberedValue()
                    if (invalid || onBack === ComposerCompanion.Empty) {
                        // The back handler is rebuilt only when onEvent changes.
                        onBack = AdjustClickHandler(onEvent, 16)
                        impl.updateRememberedValue(onBack)
                    }
                    AppBars.topAppBar(
                        titleContent, barModifier, onBack as Function0<Unit>, null,
                        LambdaFactory.rememberLambda(-1501172271, EmailEntryContentLambda(onEvent, 8), impl), null, impl,
                        24630, 40
                    )
                    // The landing content is emitted after the app bar inside the same column, so
                    // it is placed below the bar.
                    SavingsLandingScreen.savingsLanding(viewState, listState, onEvent, impl, 0)
                    // Closes the node opened by startReusableNode.
                    impl.end(true)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            6 -> {
                val visible = owner as MutableState
                val density = view as Density
                val text = label as String
                val detail = callback as String
                val action = extra as Function0<Unit>
                val composer = composerValue as Composer
                val flags = changedValue as Int
                val changedParams = (flags and 3) != 2
                val skipBit = flags and 1
                val impl = composer as ComposerImpl
                val execute = impl.shouldExecute(skipBit, changedParams)
                if (execute) {
                    val fill: FillElement = FillModifiers.maxSize
                    val measurePolicy = BoxPolicies.measurePolicy(Alignments.boxAlignment, false)
                    // Emits the box node and applies its measure policy, locals and modifier.
                    val keyHash = impl.compoundKeyHash
                    val locals = impl.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(impl, fill)
                    val factory = NodeSetters.factory
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    RuntimeFunctions.set(impl, NodeSetters.setMeasurePolicy, measurePolicy)
                    RuntimeFunctions.set(impl, NodeSetters.setCompositionLocals, locals)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        CompositionHelper.applyKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    RuntimeFunctions.set(impl, NodeSetters.setModifier, materialized)
                    val isVisible = visible.value as Boolean
                    // Slide and fade each get their own tween with the same arguments, so both
                    // transitions run on matching timing.
                    val spec = Animations.tween(300, 200, null, 4)
                    // The slide offset depends on density, so it is rebuilt only when density
                    // changes.
                    val invalid = impl.changed(density)
                    var offset = impl.rememberedValue()
                    val empty: EmptyMarker = ComposerCompanion.Empty
                    if (invalid || offset === empty) {
                        offset = SlideOffset(density, 23)
                        impl.updateRememberedValue(offset)
                    }
                    VisibilityKt.animatedVisibility(
                        isVisible, null,
                        Transitions.slideIn(spec, offset as Function1<Any?, Any?>)
                            .plus(Transitions.fadeIn(Animations.tween(300, 200, null, 4), 2)),
                        null, null,
                        LambdaFactory.rememberLambda(-2071129555, TextContentLambda(text, detail, action, 13), impl),
                        impl, 196608, 26
                    )
                    // The effect is remembered once with no keys. It is launched with Unit as its
                    // key, so it starts when this box enters composition and later recompositions
                    // do not restart it.
                    var effect = impl.rememberedValue()
                    if (effect === empty) {
                        effect = ResetEffect(visible, null, 1)
                        impl.updateRememberedValue(effect)
                    }
                    RuntimeFunctions.launchedEffect(impl, effect as Function2<Any?, Any?, Any?>, Unit)
                    // Closes the box node opened by startReusableNode.
                    impl.end(true)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            else -> {
                val cardOrderState = label as CardOrderState
                val index = owner as Int?
                val onChange = extra as Function1<Any?, Unit>
                val modifier = view as Modifier
                val content = callback as ComposableLambda
                val composer = composerValue as Composer
                // Runs for every kind outside 0 to 6. index may be null, and a fixed flags value
                // is passed through updateChangedFlags.
                SectionTabs.sectionTabs(
                    cardOrderState, index, onChange, modifier, content, composer,
                    RuntimeFunctions.updateChangedFlags(27655)
                )
            }
        }
    }
}
