/*
 * Draws one of six column bodies: a search field with an action area, a summary of labelled
 * values, a passcode entry screen, a numeric code entry, card controls with an optional loading
 * overlay, or a dropdown list. All six come from a single Function3 over ColumnScope, Composer and
 * change flags. Each constructor fills the five untyped fields in a fixed role and sets kind.
 * invoke then switches on kind, casts the fields back to the types that constructor took, and
 * emits UI directly through the Composer. Event callbacks are small handler objects cached in
 * composer slots and rebuilt only when the values they are keyed on change, so the order of slot
 * reads and group calls must stay the same on every pass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
package app.citysearch

import android.content.Context
import android.view.View
import android.webkit.WebView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.fragment.app.L0_2
import app.codeinput.DigitInputField
import app.codeinput.PasscodeState as PasscodeInput
import app.citysearch.PasscodeFieldParts as PasscodeLayout
import androidx.compose.runtime.Composable
import app.comparison.FadeAnimation
import app.config.PaletteAccess as ThemeHolder
import app.theme.currentDarkGray
import app.theme.currentSteel
import app.coroutine.ActionSuspendLambda
import app.dropdown.DropdownItemAction
import app.dropdown.DropdownItems
import app.focus.FocusChangeHandler
import app.layout.BoxLayoutKt
import app.layout.ComposeBox
import app.layout.CompositeKeyHelper
import app.layout.RowColumnMeasure
import app.layout.Spacers
import app.map.ui.AreaAnimator
import app.citysearch.PasscodeButtonClick as ConfettiEventState2
import app.map.ui.StateSetter
import app.messaging.TextSource
import app.navigation.NavigationLambda
import app.passcode.PasscodeEntryViewState
import app.runtime.ComposableLambdas
import app.runtime.ComposerInit
import app.text.TextContent
import app.ui.layout.ElevatedSurface
import app.ui2.CardControlsComposables
import app.ui.layout.ComposeCards
import app.ui2.ResourceHelper
import app.citysearch.CitySearchField as SearchFieldComponents
import app.ui3.TextButtonComponents
import app.ui3.TextComponents
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryFlow
import com.alleria.transactiondetails.impl.details.ActionCardRouter
import com.alleria.wallet.card.impl.cardcontrols.CardControlsViewState
import kotlinx.collections.immutable.ImmutableList

// Column content shared by several screens; kind selects which content is drawn.
class ScreenContentLambda : Function3<ColumnScope, Composer, Int, Unit> {
    /**
     * Untyped slots whose meaning depends on kind. invoke casts each one back to a concrete type,
     * so a value of the wrong type for its kind fails with ClassCastException only when the
     * content is first drawn, not at construction.
     */
    @JvmField val onAction: Any?
    @JvmField val state: Any?
    @JvmField val data: Any?
    @JvmField val extra: Any?
    @JvmField val options: Any?
    @JvmField val kind: Int

    /**
     * Kind 3, the numeric code entry. state holds the typed code. The keyboard controller, focus
     * manager and callback are captured by the Done handler, and options is the focus requester
     * handed to the code field.
     */
    constructor(state: MutableState<String>, extra: SoftwareKeyboardController, data: FocusManager, onAction: Function1<Any?, Unit>, options: FocusRequester) {
        this.kind = 3
        this.state = state
        this.extra = extra
        this.data = data
        this.onAction = onAction
        this.options = options
    }

    /**
     * Kind 2, the passcode screen. data is the view state that decides titles, colours and whether
     * a verify button appears. state holds the passcode input, and context, view and callback go
     * into the Done handler.
     */
    constructor(data: PasscodeEntryViewState, state: MutableState<PasscodeInput>, extra: Context, options: View, onAction: Function1<Any?, Unit>) {
        this.kind = 2
        this.data = data
        this.state = state
        this.extra = extra
        this.options = options
        this.onAction = onAction
    }

    /**
     * Kind 4, card controls. state supplies the card fields and flags. data and the WebView go to
     * the card details, onAction is passed to the details, and options is the callback shared by
     * the header, the three action rows and the footer.
     */
    constructor(state: CardControlsViewState, data: String, extra: WebView, onAction: Function1<Any?, Unit>, options: Function1<Any?, Unit>) {
        this.kind = 4
        this.state = state
        this.data = data
        this.extra = extra
        this.onAction = onAction
        this.options = options
    }

    /**
     * General form, used by the kind 1 constructor and the only way to build kind 0. The caller
     * must pass values matching what invoke casts for that kind; kind 0, for example, needs
     * options to be a SearchScreenState and state a MutableState<TextFieldValue>. Any kind outside
     * 0 to 4 is drawn by the dropdown branch.
     */
    constructor(onAction: Any?, state: Any?, data: Any?, extra: Any?, options: Any?, kind: Int) {
        this.kind = kind
        this.onAction = onAction
        this.state = state
        this.data = data
        this.extra = extra
        this.options = options
    }

    /** Kind 1, the summary content (ComposablesKt.InputFields). */
    constructor(onAction: TextSource, state: Context, data: String, extra: TextSource, options: String) : this(onAction, state, data, extra, options, 1)

    /**
     * Kind 5, the dropdown list. data holds the displayed lines, with the first one used as a
     * header. extra, the callback and both MutableStates are captured by each entry's click
     * handler.
     */
    constructor(data: ImmutableList<String>, extra: ImmutableList<String>, onAction: Function1<Any?, Unit>, state: MutableState<*>, options: MutableState<*>) {
        this.kind = 5
        this.data = data
        this.extra = extra
        this.onAction = onAction
        this.state = state
        this.options = options
    }

    /**
     * p3 carries the caller's change flags, and bit 0 forces execution. In every branch, when the
     * composer decides nothing needs redrawing, skipToGroupEnd is called instead of the body, so
     * the slot table stays aligned with the previous pass.
     */
    override fun invoke(p1: ColumnScope, p2: Composer, p3: Int) {
        when (kind) {
            // Code entry column
            3 -> {
                // These casts must match the kind 3 constructor's parameter types; this branch is
                // reached only when kind is 3.
                val onAction = this.onAction as Function1<Any?, Unit>
                val stateRef = this.state as MutableState<String>
                val d1 = this.data as FocusManager
                val e1 = this.extra as SoftwareKeyboardController
                val f1 = this.options as FocusRequester
                val scope = p1
                val composer = p2
                var flags = p3
                // Only the code entry branch tracks the scope. When bits 1-2 of the flags say
                // nothing about it (flags and 6 is 0), it asks the composer and records 4 for
                // changed or 2 for unchanged. For example, p3 = 16 with an unchanged scope becomes
                // 18.
                if ((flags and 6) == 0) flags = flags or if (composer.changed(scope)) 4 else 2
                // (flags and 19) != 18 is false only when the scope is known unchanged (2), bit 4
                // is set (16) and the force bit is clear; 18 and 19 = 18, so the body may be
                // skipped. With p3 = 16 and a changed scope, flags becomes 20, and 20 and 19 = 16,
                // so the body runs.
                if (composer.shouldExecute((flags and 19) != 18, flags and 1)) {
                    val baseModifier = Modifier
                    val header = L0_2.k(24f, 2131887817, composer, composer, baseModifier)
                    TextComponents.headline(header, null, 0L, null, 0, 0, null, null, null, composer, 0, 1022)
                    Spacers.spacer(composer, baseModifier.height(40.dp))
                    val innerModifier = scope.a(androidx.compose.foundation.layout.c_2.t(baseModifier, 3))
                    val value = stateRef.value
                    val style = KeyboardOptions(keyboardType = KeyboardType.NumberPassword, imeAction = ImeAction.Done)
                    // The Done handler is rebuilt on first composition, when the slot still holds
                    // Composer.Empty, or when the keyboard controller, focus manager or callback
                    // changes. It also captures stateRef, but a new stateRef alone does not
                    // rebuild it.
                    val keyCheck0 = composer.changed(e1) or composer.changedInstance(d1) or composer.changed(onAction)
                    // rememberedValue reads the next slot in sequence, so these reads must happen
                    // in the same order on every pass. Adding or removing one shifts every later
                    // slot in this group.
                    var key0 = composer.rememberedValue()
                    val sentinel = Composer.Empty
                    if (keyCheck0 || key0 === sentinel) {
                        key0 = SearchKeyboardActions(e1, d1, stateRef, onAction)
                        composer.updateRememberedValue(key0)
                    }
                    val onActionWrapper = key0 as KeyboardActionScope.() -> Unit
                    val wrapper = KeyboardActions(onDone = onActionWrapper)
                    var key1 = composer.rememberedValue()
                    // Has no keys, so the value-change setter bound to stateRef is created once on
                    // first composition and reused afterwards.
                    if (key1 === sentinel) {
                        key1 = StateSetter(stateRef, 17)
                        composer.updateRememberedValue(key1)
                    }
                    // stateRef.value is read during composition, so any change to the typed code
                    // recomposes this column and feeds the new value back into the field.
                    DigitInputField.codeField(value, key1 as Function1<Any?, Unit>, innerModifier, false, false, style, wrapper, f1, composer, 102236592)
                    Spacers.spacer(composer, baseModifier.height(40.dp))
                } else {
                    // Skipping keeps the previously emitted headline, spacers and code field
                    // untouched.
                    composer.skipToGroupEnd()
                }
            }

            // Passcode composable
            2 -> {
                // These casts match the kind 2 constructor, where data is the view state and state
                // the passcode input.
                val e1 = this.data as PasscodeEntryViewState
                val f1 = this.state as MutableState<PasscodeInput>
                val g1 = this.extra as Context
                val h1 = this.options as View
                val onAction = this.onAction as Function1<Any?, Unit>
                val composer = p2
                // Unlike kind 3, this branch does not ask about the scope. It may skip only when
                // bit 4 is set and the force bit is clear: p3 = 16 gives 16 and 17 = 16 and may be
                // skipped, while p3 of 0 or 17 always runs the body.
                if (composer.shouldExecute((p3 and 17) != 16, p3 and 1)) {
                    // Despite its name, density holds the FocusManager taken from
                    // LocalFocusManager. It is used below as both a key and a captured value of
                    // the Done handler.
                    val density = composer.consume(LocalFocusManager)

                    // 1. Root Box
                    val boxMod = Modifier.fillMaxSize()
                    // Root box. Every node here follows the same sequence: start a reusable node,
                    // create it when inserting or reuse the existing one, then set measure policy,
                    // composition locals, composite key hash and modifier. The hash is written
                    // only when inserting or when it differs from the remembered one.
                    val boxMeasure = BoxLayoutKt.box(Alignment.TopStart, false)
                    val compositeKey1 = composer.compoundKeyHash
                    val locals1 = composer.currentCompositionLocalMap
                    val boxMods = ComposeBox.materialize(composer, boxMod)
                    val constructor1 = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(constructor1) else composer.useNode()
                    ComposerInit.set(composer, ComposeUiNode.SetMeasurePolicy, boxMeasure)
                    ComposerInit.set(composer, ComposeUiNode.SetResolvedCompositionLocals, locals1)
                    if (composer.inserting || composer.rememberedValue() != compositeKey1)
                        CompositeKeyHelper.setHash(compositeKey1, composer, compositeKey1, ComposeUiNode.SetCompositeKeyHash)
                    ComposerInit.set(composer, ComposeUiNode.SetModifier, boxMods)

                    // 2. Inner Column
                    val colMeasure = RowColumnMeasure.measure(Arrangement.Top, Alignment.Start, composer, 6)
                    val compositeKey2 = composer.compoundKeyHash
                    val locals2 = composer.currentCompositionLocalMap
                    // The column materialises the same fillMaxSize modifier as the box, so both
                    // the box and its column take the full available space.
                    val colMods = ComposeBox.materialize(composer, boxMod)

                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(constructor1) else composer.useNode()
                    ComposerInit.set(composer, ComposeUiNode.SetMeasurePolicy, colMeasure)
                    ComposerInit.set(composer, ComposeUiNode.SetResolvedCompositionLocals, locals2)
                    if (composer.inserting || composer.rememberedValue() != compositeKey2)
                        CompositeKeyHelper.setHash(compositeKey2, composer, compositeKey2, ComposeUiNode.SetCompositeKeyHash)
                    ComposerInit.set(composer, ComposeUiNode.SetModifier, colMods)

                    // These three view-state values decide the effect key, the colours of the
                    // title, subtitle and passcode field, and which flow-specific parts appear.
                    val isLoading = e1.isLoading
                    val showBack = e1.showBack
                    val flow = e1.flow

                    // 3. Effect
                    val effectChanged = composer.changed(e1)
                    // The effect body captures the view state and the passcode state and is
                    // rebuilt when the view state changes. It is launched with isLoading as its
                    // key, so a change in loading state is what re-keys the running effect.
                    var effectLambda = composer.rememberedValue()
                    val sentinel = Composer.Empty
                    if (effectChanged || effectLambda === sentinel) {
                        effectLambda = ActionSuspendLambda<Unit>(e1, f1, null, 10)
                        composer.updateRememberedValue(effectLambda)
                    }
                    ComposerInit.launchedEffect(composer, effectLambda as Function2<Any?, Any?, Any?>, isLoading)

                    // 4. Top Title
                    val headingMod = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp)
                    // Title text comes from flow.titleRes, which is always present. The subtitle
                    // comes from flow.subtitleRes, which may be null.
                    val headingText = ResourceHelper.getString(composer, flow.titleRes)
                    // When showBack is true the steel theme colour is used; otherwise the colour
                    // comes from the theme holder through a helper. Each branch opens a replace
                    // group with its own constant key, so flipping showBack swaps groups instead
                    // of reusing mismatched slots.
                    val headingColor = if (showBack) {
                        composer.startReplaceGroup(-843134246)
                        val c = ThemeHolder.currentSteel(composer)
                        composer.endReplaceGroup()
                        c
                    } else {
                        composer.startReplaceGroup(-843050949)
                        val c = L0_2.g(ThemeHolder.INSTANCE, composer, false)
                        c
                    }
                    TextComponents.headline(headingText, headingMod, headingColor, null, 0, 0, null, null, null, composer, 0, 1016)

                    val subtitle = flow.subtitleRes
                    // A missing subtitle still opens and closes an empty group, so the group
                    // structure has the same shape whether or not a subtitle exists.
                    if (subtitle == null) {
                        composer.startReplaceGroup(-842848427)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-842848426)
                        val phoneRes = subtitle.toInt()
                        val subMod = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)
                        // Only an Add flow can carry appDriverRes. For such a flow with a non-null
                        // value, the subtitle resource is used as a format string whose single
                        // argument is the resolved text of appDriverRes. Any other flow, or an Add
                        // flow with null, takes the plain branch.
                        val appDriverRes: Int? = if (flow is PasscodeEntryFlow.Add) flow.appDriverRes else null
                        val phoneFormat = if (appDriverRes != null) {
                            composer.startReplaceGroup(-779808658)
                            val formatted = ResourceHelper.getStringWithArgs(phoneRes, arrayOf<Any>(ResourceHelper.getString(composer, appDriverRes)), composer)
                            composer.endReplaceGroup()
                            formatted
                        } else {
                            L0_2.l(composer, -779673157, phoneRes, composer, false)
                        }
                        // Uses the same showBack colour rule as the title, with separate group
                        // keys because these calls sit inside the subtitle group.
                        val subColor = if (showBack) {
                            composer.startReplaceGroup(-779514468)
                            val c = ThemeHolder.currentSteel(composer)
                            composer.endReplaceGroup()
                            c
                        } else {
                            composer.startReplaceGroup(-779423235)
                            val c = L0_2.g(ThemeHolder.INSTANCE, composer, false)
                            c
                        }
                        TextComponents.body(phoneFormat, subMod, subColor, null, 0, 0, null, null, null, composer, 0, 1016)
                        // Closes the group opened for a present subtitle, after the body text has
                        // been emitted.
                        composer.endReplaceGroup()
                    }

                    // 5. Passcode Layout
                    val centered = Alignment.CenterHorizontally
                    // The passcode field is pushed 24 dp below the text and centred horizontally
                    // within the column.
                    val layoutMod = Modifier.padding(top = 24.dp).then(HorizontalAlignElement(centered))
                    val stateValue = f1.value
                    // textParams is the steel colour only when showBack is true. Otherwise null is
                    // passed to the passcode field, and an empty group keeps both branches the
                    // same shape.
                    val textParams: Long? = if (showBack) {
                        composer.startReplaceGroup(-841610534)
                        val c = ThemeHolder.currentSteel(composer)
                        composer.endReplaceGroup()
                        c
                    } else {
                        composer.startReplaceGroup(-841527764)
                        composer.endReplaceGroup()
                        null
                    }
                    val inputStyle = KeyboardOptions(keyboardType = KeyboardType.NumberPassword, imeAction = ImeAction.Done)

                    // The Done handler is rebuilt when the focus manager, context, view or
                    // callback instance changes. It also captures the passcode state f1, but f1 is
                    // not one of its keys.
                    val keyCheck0 = composer.changedInstance(density) or composer.changedInstance(g1) or composer.changedInstance(h1) or composer.changed(onAction)
                    var key0 = composer.rememberedValue()
                    if (keyCheck0 || key0 === sentinel) {
                        key0 = AreaAnimator(density, f1, g1, h1, onAction)
                        composer.updateRememberedValue(key0)
                    }
                    val onIndexChanged = key0 as KeyboardActionScope.() -> Unit
                    val wrapper = KeyboardActions(onDone = onIndexChanged)

                    // Created once: a setter bound to f1 that passcodeField receives as its
                    // value-change callback.
                    var key1 = composer.rememberedValue()
                    if (key1 === sentinel) {
                        key1 = StateSetter(f1, 4)
                        composer.updateRememberedValue(key1)
                    }
                    // stateValue was read from f1 during composition, so any change to the
                    // passcode state recomposes this body with the new value.
                    PasscodeLayout.passcodeField(stateValue, key1 as Function1<Any?, Unit>, layoutMod, textParams, inputStyle, wrapper, composer, 390)

                    // 6. Verify Button
                    if (flow is PasscodeEntryFlow.Verify) {
                        // Only the Verify flow gets the spacer and text button. The button's click
                        // handler wraps onAction and is rebuilt only when onAction changes.
                        composer.startReplaceGroup(-840898774)
                        Spacers.spacer(composer, Modifier.height(24.dp))
                        val btnMod = HorizontalAlignElement(centered)
                        val btnText = ResourceHelper.getString(composer, 2131886930)
                        // btnColor is non-null only when showBack is true; otherwise null is
                        // passed on.
                        val btnColor: Int? = if (showBack) 0x7f0600b0 else null
                        val keyCheck2 = composer.changed(onAction)
                        var key2 = composer.rememberedValue()
                        if (keyCheck2 || key2 === sentinel) {
                            key2 = ConfettiEventState2(onAction, 5)
                            composer.updateRememberedValue(key2)
                        }
                        TextButtonComponents.actionTextButton(btnText, key2 as Function0<Unit>, btnMod, false, null, btnColor, false, false, null, false, composer, 0, 984)
                    } else {
                        // Other flows open an empty group instead. The single endReplaceGroup
                        // after the if closes whichever of the two groups was opened.
                        composer.startReplaceGroup(-848545048)
                    }
                    composer.endReplaceGroup()
                    // The first endNode closes the column and the second closes the root box,
                    // matching the two startReusableNode calls in reverse order.
                    composer.endNode()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Search field content
            0 -> {
                // Kind 0 has no dedicated constructor, so these casts hold only if the general
                // constructor was given exactly these types in these roles.
                val onAction = this.onAction as Function1<Any?, Unit>
                val stateRef = this.state as MutableState<TextFieldValue>
                val d1 = this.data as FocusManager
                val e1 = this.extra as SoftwareKeyboardController
                val f1 = this.options as SearchScreenState
                val composer = p2
                // Uses the same skip rule as the passcode branch: bit 4 set with the force bit
                // clear allows skipping, and anything else runs the body.
                if (composer.shouldExecute((p3 and 17) != 16, p3 and 1)) {
                    val modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
                    // The focus-change handler wraps onAction and is rebuilt only when onAction
                    // changes. It is attached to the full-width, 16 dp padded modifier ahead of
                    // focusTarget.
                    val focusChanged = composer.changed(onAction)
                    var focusHandler = composer.rememberedValue()
                    val sentinel = Composer.Empty
                    if (focusChanged || focusHandler === sentinel) {
                        focusHandler = FocusChangeHandler(onAction, 2)
                        composer.updateRememberedValue(focusHandler)
                    }
                    val focusMod = androidx.compose.ui.focus.a_2.c(modifier, focusHandler as Function1<Any?, Unit>).focusTarget()
                    // Reading stateRef.value here makes every edit to the search text recompose
                    // this branch.
                    val value = stateRef.value
                    // Input is left uncapitalised, and the Done key runs the action handler built
                    // just below.
                    val style = KeyboardOptions(capitalization = KeyboardCapitalization.None, imeAction = ImeAction.Done)
                    // The Done handler captures onAction, stateRef, the focus manager and the
                    // keyboard controller. It is rebuilt when any of these changes except
                    // stateRef.
                    val keyCheck0 = composer.changed(onAction) or composer.changedInstance(d1) or composer.changed(e1)
                    var key0 = composer.rememberedValue()
                    if (keyCheck0 || key0 === sentinel) {
                        key0 = SearchKeyboardActions(onAction, stateRef, d1, e1)
                        composer.updateRememberedValue(key0)
                    }
                    val actionHandler = key0 as KeyboardActionScope.() -> Unit
                    val options = KeyboardActions(onDone = actionHandler)
                    // onChange and the trailing action handler both capture stateRef and onAction,
                    // but each is rebuilt only when onAction changes.
                    val keyCheck1 = composer.changed(onAction)
                    var key1 = composer.rememberedValue()
                    if (keyCheck1 || key1 === sentinel) {
                        key1 = SearchInputHandler(stateRef, onAction, 0)
                        composer.updateRememberedValue(key1)
                    }
                    val onChange = key1 as Function1<Any?, Unit>
                    val keyCheck2 = composer.changed(onAction)
                    var key2 = composer.rememberedValue()
                    if (keyCheck2 || key2 === sentinel) {
                        key2 = SearchActionHandler(stateRef, onAction, 0)
                        composer.updateRememberedValue(key2)
                    }
                    SearchFieldComponents.searchField(value, onChange, 2131887719, key2 as Function0<Unit>, focusMod, 0, 0, style, options, null, null, true, false, false, null, composer, 0, 48, 63072)
                    Spacers.spacer(composer, Modifier.height(1.dp))

                    // The derived state is created once over stateRef and never rebuilt.
                    // showButton therefore follows its own recalculation rather than a new slot
                    // value on each pass.
                    var key3 = composer.rememberedValue()
                    if (key3 === sentinel) {
                        key3 = ComposerInit.derivedState(SearchInputCondition(stateRef, 0))
                        composer.updateRememberedValue(key3)
                    }
                    val showButton = key3 as State<Boolean>
                    // The loading flag and suggestions come from f1 and the enabled value from the
                    // derived state. The action area's callback captures the keyboard controller
                    // and onAction and is rebuilt when either changes.
                    val b3 = f1.isLoading
                    val buttonEnabled = showButton.value
                    val buttonText = f1.suggestions
                    val keyCheck4 = composer.changed(e1) or composer.changed(onAction)
                    var key4 = composer.rememberedValue()
                    if (keyCheck4 || key4 === sentinel) {
                        key4 = NavigationLambda(10, e1, onAction)
                        composer.updateRememberedValue(key4)
                    }
                    CitySearchScreenSearchAction(b3, buttonEnabled, buttonText, key4 as Function1<Any?, Unit>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Summary content
            1 -> {
                // In this branch onAction and extra are TextSource values resolved against the
                // Context held in state, while data and options are plain strings shown unchanged.
                val onAction = this.onAction as TextSource
                val stateRef = this.state as Context
                val dataRef = this.data as String
                val extraRef = this.extra as TextSource
                val optionsRef = this.options as String
                val composer = p2
                if (composer.shouldExecute((p3 and 17) != 16, p3 and 1)) {
                    // Layout is a headline and body text, both padded 16 dp sideways, followed by
                    // three label/value rows.
                    val label = ResourceHelper.getString(composer, 2131887842)
                    val labelMod = Modifier.padding(top = 16.dp, bottom = 8.dp).padding(horizontal = 16.dp)
                    TextComponents.headline(label, labelMod, 0L, null, 0, 0, null, null, null, composer, 48, 1020)
                    val valueMod = Modifier.padding(top = 8.dp, bottom = 8.dp).padding(horizontal = 16.dp)
                    // Resolving the TextSource with the Context yields the body text shown under
                    // the headline.
                    val value = onAction.resolve(stateRef)
                    TextComponents.body(value, valueMod, 0L, null, 0, 0, null, null, null, composer, 48, 1020)
                    val item1Label = ResourceHelper.getString(composer, 2131886231)
                    // item1Mod is reused for all three row labels, so each gets 16 dp above and 8
                    // dp below.
                    val item1Mod = Modifier.padding(top = 16.dp, bottom = 8.dp)
                    ComposeCards.detailLabel(item1Label, item1Mod, composer, 48, 0)
                    ComposeCards.detailValue(dataRef, null, composer, 0, 2)
                    val item2Label = ResourceHelper.getString(composer, 2131887901)
                    ComposeCards.detailLabel(item2Label, item1Mod, composer, 48, 0)
                    // The second row's value is also a TextSource and is resolved the same way as
                    // the body text.
                    ComposeCards.detailValue(extraRef.resolve(stateRef), null, composer, 0, 2)
                    val item3Label = ResourceHelper.getString(composer, 2131887885)
                    ComposeCards.detailLabel(item3Label, item1Mod, composer, 48, 0)
                    ComposeCards.detailValue(optionsRef, null, composer, 0, 2)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Card controls content
            4 -> {
                // These casts match the kind 4 constructor: state is the card view state, options
                // the shared row callback.
                val c = this.state as CardControlsViewState
                val d1 = this.data as String
                val e1 = this.extra as WebView
                val onAction = this.onAction as Function1<Any?, Unit>
                val f1 = this.options as Function1<Any?, Unit>
                val composer = p2
                // Uses the same skip rule as kinds 0, 1 and 2.
                if (composer.shouldExecute((p3 and 17) != 16, p3 and 1)) {
                    val boxMeasure = BoxLayoutKt.box(Alignment.TopStart, false)
                    val compositeKey1 = composer.compoundKeyHash
                    val locals1 = composer.currentCompositionLocalMap
                    val baseModifier = Modifier
                    val boxMods = ComposeBox.materialize(composer, baseModifier)
                    val constructor1 = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(constructor1) else composer.useNode()
                    ComposerInit.set(composer, ComposeUiNode.SetMeasurePolicy, boxMeasure)
                    ComposerInit.set(composer, ComposeUiNode.SetResolvedCompositionLocals, locals1)
                    if (composer.inserting || composer.rememberedValue() != compositeKey1)
                        CompositeKeyHelper.setHash(compositeKey1, composer, compositeKey1, ComposeUiNode.SetCompositeKeyHash)
                    ComposerInit.set(composer, ComposeUiNode.SetModifier, boxMods)

                    // The column adds 16 dp of vertical padding; the enclosing box has no modifier
                    // beyond the base.
                    val colMods = baseModifier.padding(vertical = 16.dp)
                    val colMeasure = RowColumnMeasure.measure(Arrangement.Top, Alignment.Start, composer, 0)
                    val compositeKey2 = composer.compoundKeyHash
                    val locals2 = composer.currentCompositionLocalMap
                    val colMods2 = ComposeBox.materialize(composer, colMods)
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(constructor1) else composer.useNode()
                    ComposerInit.set(composer, ComposeUiNode.SetMeasurePolicy, colMeasure)
                    ComposerInit.set(composer, ComposeUiNode.SetResolvedCompositionLocals, locals2)
                    if (composer.inserting || composer.rememberedValue() != compositeKey2)
                        CompositeKeyHelper.setHash(compositeKey2, composer, compositeKey2, ComposeUiNode.SetCompositeKeyHash)
                    ComposerInit.set(composer, ComposeUiNode.SetModifier, colMods2)

                    // Card details receive the theme, short code and card id from the view state,
                    // plus the string, WebView and onAction given to the constructor.
                    CardControlsComposables.cardDetails(c.marqetaComponentTheme, c.programShortCode, c.cardId, d1, e1, onAction, composer, 0)
                    CardControlsComposables.controlsHeader(c, f1, composer, 0)

                    // Each of the three action rows gets its own ActionCardRouter over f1 with a
                    // different integer (6, 7 and 2). Each router is cached in a separate slot and
                    // rebuilt only when f1 changes.
                    val cardLabel = ResourceHelper.getString(composer, 2131886218)
                    val keyCheck0 = composer.changed(f1)
                    var key0 = composer.rememberedValue()
                    val sentinel = Composer.Empty
                    if (keyCheck0 || key0 === sentinel) {
                        key0 = ActionCardRouter(f1, 6)
                        composer.updateRememberedValue(key0)
                    }
                    ElevatedSurface.actionRow(2131231094, cardLabel, key0 as Function0<Unit>, null, null, false, null, 0.0f, 0L, null, composer, 0, 2040)

                    val pinLabel = ResourceHelper.getString(composer, 2131887425)
                    val keyCheck1 = composer.changed(f1)
                    var key1 = composer.rememberedValue()
                    if (keyCheck1 || key1 === sentinel) {
                        key1 = ActionCardRouter(f1, 7)
                        composer.updateRememberedValue(key1)
                    }
                    ElevatedSurface.actionRow(2131231124, pinLabel, key1 as Function0<Unit>, null, null, false, null, 0.0f, 0L, null, composer, 0, 2040)

                    // The third row's label switches between two string resources depending on
                    // showClose. Its handler does not depend on showClose and is the same either
                    // way.
                    val powerLabel = ResourceHelper.getString(composer, if (c.showClose) 2131887658 else 2131887771)
                    val keyCheck2 = composer.changed(f1)
                    var key2 = composer.rememberedValue()
                    if (keyCheck2 || key2 === sentinel) {
                        key2 = ActionCardRouter(f1, 2)
                        composer.updateRememberedValue(key2)
                    }
                    ElevatedSurface.actionRow(2131231054, powerLabel, key2 as Function0<Unit>, null, null, false, null, 0.0f, 0L, null, composer, 0, 2040)

                    // The footer follows the three rows and, like the header, receives both the
                    // view state and f1.
                    CardControlsComposables.controlsFooter(c, f1, composer, 0)
                    // Closes the column only. The overlay below is added as a further child of the
                    // same box, after the column.
                    composer.endNode()

                    // The overlay is a column centred on both axes that runs FadeAnimation. When
                    // showLoadingOverlay is false only an empty group is opened, and the shared
                    // endReplaceGroup closes either group.
                    if (c.showLoadingOverlay) {
                        composer.startReplaceGroup(664845335)
                        val overlayMod = androidx.compose.foundation.layout.b_2.a.b()
                        val overlayMeasure = RowColumnMeasure.measure(Arrangement.Center, Alignment.CenterHorizontally, composer, 54)
                        val compositeKey3 = composer.compoundKeyHash
                        val locals3 = composer.currentCompositionLocalMap
                        val overlayMods = ComposeBox.materialize(composer, overlayMod)
                        composer.startReusableNode()
                        if (composer.inserting) composer.createNode(constructor1) else composer.useNode()
                        ComposerInit.set(composer, ComposeUiNode.SetMeasurePolicy, overlayMeasure)
                        ComposerInit.set(composer, ComposeUiNode.SetResolvedCompositionLocals, locals3)
                        if (composer.inserting || composer.rememberedValue() != compositeKey3)
                            CompositeKeyHelper.setHash(compositeKey3, composer, compositeKey3, ComposeUiNode.SetCompositeKeyHash)
                        ComposerInit.set(composer, ComposeUiNode.SetModifier, overlayMods)
                        (@Composable { FadeAnimation() } as (Composer, Int) -> Unit)(composer, 0)
                        // Closes the overlay column node opened just above.
                        composer.endNode()
                    } else {
                        composer.startReplaceGroup(657692674)
                    }
                    composer.endReplaceGroup()
                    // Closes the root box opened at the start of this branch.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Dropdown items: a header line, then one clickable entry per remaining item
            else -> {
                // Reached for kind 5 and for any kind outside 0 to 4, so every such kind must
                // carry these five types.
                val d1 = this.data as ImmutableList<String>
                val e1 = this.extra as ImmutableList<String>
                val onAction = this.onAction as Function1<Any?, Unit>
                val c = this.state as MutableState<*>
                val f1 = this.options as MutableState<*>
                val composer = p2
                if (composer.shouldExecute((p3 and 17) != 16, p3 and 1)) {
                    // Index 0 becomes a header label and every later item a clickable entry. An
                    // empty list draws nothing, and a one-item list draws only the header.
                    d1.forEachIndexed { itemIndex, item ->
                        val text = item
                        val modifier = Modifier
                        if (itemIndex == 0) {
                            composer.startReplaceGroup(208434489)
                            val color = ThemeHolder.currentDarkGray(composer)
                            // The header uses the dark grey theme colour and 12 dp horizontal
                            // padding, and it has no click handler.
                            TextComponents.label(text, modifier.padding(horizontal = 12.dp), color, null, 0, 0, null, null, null, null, composer, 48, 1016)
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(208766840)
                            // Each entry's text is wrapped in a composable lambda under a fixed
                            // key and passed to DropdownItems.item as its content.
                            val itemContent = ComposableLambdas.composableLambda(-49471042, TextContent(text, 6), composer)
                            // The click handler captures the second list, the item's index,
                            // onAction and both MutableStates. It is rebuilt when the second list,
                            // the index or onAction changes. For example, with d1 = [header, a,
                            // b], the entries at index 1 and 2 get handlers bound to 1 and 2.
                            val keyCheck0 = composer.changed(e1) or composer.changed(itemIndex) or composer.changed(onAction)
                            var key0 = composer.rememberedValue()
                            if (keyCheck0 || key0 === Composer.Empty) {
                                val handler = DropdownItemAction(e1, itemIndex, onAction, c, f1)
                                composer.updateRememberedValue(handler)
                                key0 = handler
                            }
                            DropdownItems.item(itemContent, key0 as Function0<Unit>, null, false, null, null, composer, 6, 508)
                            // The extra trailing call with 16f runs only after the entry at index
                            // size - 1; for three items that happens at index 2. A list whose only
                            // item is the header takes the header branch and never reaches this
                            // call.
                            if (itemIndex == d1.size - 1) {
                                composer.startReplaceGroup(209516823)
                                L0_2.x(modifier, 16f, composer, false)
                            } else {
                                composer.startReplaceGroup(204687984)
                                composer.endReplaceGroup()
                            }
                            // Closes the entry group opened before the item content, after the
                            // last-item group has been handled.
                            composer.endReplaceGroup()
                        }
                    }
                } else {
                    // Skipping leaves every previously emitted header and entry in place.
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
