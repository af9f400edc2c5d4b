/*
 * Emits one of several pieces of screen content from a single lambda object. The integer variant
 * picks a branch in invoke, and the untyped slots first, second and third carry that branch's
 * state, callbacks or modifier; each is cast back to a concrete type only when the branch runs.
 * Some branches only forward to other composables. Others build row, box and column layout nodes
 * directly on the composer and keep their click callbacks in remembered slots, so the callbacks
 * survive recomposition. Within a branch, the remembered-value and changed calls must run in the
 * same order on every composition, because the composer matches slots by position.
 */
package app.codeinput

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.fragment.app.L0_2
import app.actions.StateAction
import app.actions.StateCallbackAction
import app.buttons.PrimaryButton
import app.cards.CardActions
import app.cards.CardBody
import app.cards.CardDetails
import app.cards.CardInfo
import app.cards.CardStyle
import app.cards.CardSurface
import app.design.AppText
import app.design.callbackWhen
import app.ewa.EwaTransactionRow
import app.feedback.FeedbackHost
import app.fields.FieldContent
import app.forms.AddressFormState
import app.forms.NameFormState
import app.lists.CallbackAction
import app.lists.ListItemRow
import app.lists.ListItemState
import app.loading.LoadingContent
import app.loading.RefreshController
import app.navigation.BodyContainer
import app.navigation.TopBar
import app.panels.PanelState
import app.state.LoadState
import app.status.ActivityCardItem
import app.status.StatusMessage
import app.status.StatusPlaceholder
import app.status.StatusText
import app.submit.SubmitAction
import app.theme.AppTheme
import app.theme.AppThemeColors
import app.widgets.DetailPanel
import app.widgets.stringFor
import com.alleria.account.core.impl.workplaces.WorkplaceContent
import com.alleria.ewa.core.api.model.EwaTransactionItem
import com.alleria.models.api.profile.Address
import com.alleria.models.api.wallet.ActivityCard
import com.alleria.wallet.core.impl.main.WalletMainState
import w0.d0_2

/**
 * Composable content lambda shared by several screens; [variant] selects which content is emitted.
 */
@Suppress("UNCHECKED_CAST")
class ScreenContentLambda : (Composer, Int) -> Unit {
    /**
     * Selects the branch in invoke. Values 0 to 11 each have their own branch, and every other
     * value, negatives included, falls to the last branch, which builds a single submit button.
     */
    @JvmField val variant: Int
    /**
     * What first, second and third mean depends on variant, and their types are checked only by
     * the casts in invoke. A value of the wrong type therefore throws ClassCastException during
     * composition, not at construction.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?

    // key is not stored
    constructor(key: Int, variant: Int, first: Any?, second: Any?, third: Any?) {
        this.variant = variant
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Always variant 0, the drop-down row. first is the expanded state given to the click action,
     * second is the text state, and third is the placeholder shown while the text is empty.
     */
    constructor(first: MutableState<*>, second: MutableState<*>, third: String) {
        this.variant = 0
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Arguments arrive in the order second, third, first. When the third argument is statically a
     * MutableState, Kotlin resolves to this overload rather than the next one of the same arity,
     * so the argument lands in first; typed as Any? it would go to second instead.
     */
    constructor(second: Any?, third: Any?, first: MutableState<*>, variant: Int) {
        this.variant = variant
        this.second = second
        this.third = third
        this.first = first
    }

    /**
     * Arguments arrive in the order third, first, second. This overload is chosen when the third
     * argument is not statically a MutableState.
     */
    constructor(third: Any?, first: Any?, second: Any?, variant: Int) {
        this.variant = variant
        this.third = third
        this.first = first
        this.second = second
    }

    /**
     * Each branch returns at its end, so exactly one branch emits content per call.
     */
    override fun invoke(composer: Composer, changed: Int) {
        val variant = this.variant
        // Composer.Empty is what rememberedValue returns for a slot that has never been written.
        // Comparing against it separates the first composition from later ones.
        val empty = Composer.Empty
        val modifier = Modifier
        when (variant) {
            0 -> {
                val expandedState = first as MutableState<*>
                val textState: State<String> = second as MutableState<String>
                val placeholder = third as String
                // Only when the two low bits of changed equal 2 does the first argument become
                // false, which lets the composer skip if it is allowed to. For example, changed =
                // 2 passes false and 0, while changed = 3 passes true and 1 and runs the body.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val alignment = Alignment.CenterVertically
                    val fill = c_2.c
                    var onClick = composer.rememberedValue()
                    // The click action is created on the first composition and then reused from
                    // its slot. Nothing here rebuilds it, so it keeps the expandedState it was
                    // first given.
                    if (onClick === empty) {
                        onClick = StateAction(expandedState, 15)
                        composer.updateRememberedValue(onClick)
                    }
                    val rowModifier = androidx.compose.foundation.a_2.e(fill, null, null, onClick as Function0<*>, 7)
                    // The row places children from the start and centres them vertically.
                    val measurePolicy = rowMeasurePolicy(Arrangement.Start, alignment, composer, 48)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(rowModifier)
                    val factory = ComposeUiNode.Constructor
                    // This start must be matched by the endNode below. inserting is true only
                    // while this group is composed for the first time, so the node is created then
                    // and reused on later passes.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written to the node only on insert, or when it differs from
                    // the value remembered in the slot. This avoids re-applying it on every
                    // recomposition.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val value = textState.value
                    // Shows the placeholder while nothing is entered
                    val text = if (value.length == 0) placeholder else value
                    val textColor: Long
                    // The colour repeats the emptiness test used for the text: an empty value gets
                    // the muted colour and anything else gets the theme colour. Each case sits in
                    // a replace group with its own key, so switching between them replaces the
                    // group's content.
                    if (textState.value.length == 0) {
                        composer.startReplaceGroup(-1661402647)
                        textColor = AppThemeColors.mutedColor(composer)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1661401845)
                        textColor = L0_2.g(AppTheme, composer, false)
                    }
                    if (!(1.0f > 0.0)) {
                        h0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // Weight 1 with fill true gives the text all the row width left after the
                    // icon, because a row measures unweighted children first.
                    AppText(
                        text,
                        a_2.m(LayoutWeightElement(1.0f, true), 16f, 11),
                        textColor, null, 0, 0, null, null, null, null, composer, 0, 1016,
                    )
                    // The trailing drop-down arrow comes after the weighted text, so it sits at
                    // the row's end.
                    d0_2.b(Icons.Filled.ArrowDropDown, null, null, AppThemeColors.iconTint(composer), composer, 48, 4)
                    // Closes the row node opened by startReusableNode above.
                    composer.endNode()
                } else {
                    // Skipping leaves the whole group untouched, including the remembered click
                    // action.
                    composer.skipToGroupEnd()
                }
                return
            }
            1 -> {
                // Variants 1, 2 and 11 forward an item, its action callback and a modifier to a
                // row composable. They make no skip check of their own and pass a fixed mask
                // instead of changed, so skipping is left to the callee.
                val state = first as ListItemState
                val onAction = second as Function1<*, *>
                val itemModifier = third as Modifier
                ListItemRow(state, onAction, itemModifier, composer, updateChangedFlags(1))
                return
            }
            2 -> {
                val card = first as ActivityCard
                val onAction = second as Function1<*, *>
                val itemModifier = third as Modifier
                ActivityCardItem(card, onAction, itemModifier, composer, updateChangedFlags(1))
                return
            }
            3 -> {
                // controllerState is expected to hold a RefreshController, but it is only cast in
                // the ordinal 4 branch.
                val loadState = second as LoadState
                val walletState = third as WalletMainState
                val controllerState: State<*> = first as MutableState<*>
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The branch follows the enum's ordinal, so reordering the LoadState constants
                    // changes which content each state shows. Each branch has its own
                    // replace-group key, so moving between states swaps the group rather than
                    // reusing another branch's slots. Any ordinal above 5 throws.
                    when (loadState.ordinal) {
                        0 -> {
                            composer.startReplaceGroup(1872351373)
                            LoadingContent(null, composer, 0)
                            composer.endReplaceGroup()
                        }
                        1 -> {
                            composer.startReplaceGroup(1872353782)
                            // Shows a message from a pair of string resource ids. Ordinal 5 uses
                            // the same composable with a different pair.
                            StatusMessage(2131886194, 2131886193, composer, 0)
                            composer.endReplaceGroup()
                        }
                        2 -> {
                            composer.startReplaceGroup(1872370561)
                            StatusPlaceholder(composer, 0)
                            composer.endReplaceGroup()
                        }
                        3 -> {
                            composer.startReplaceGroup(1872372574)
                            // Shows the message text carried by the wallet state's status.
                            StatusText(walletState.status.message, composer, 0)
                            composer.endReplaceGroup()
                        }
                        4 -> {
                            // Ordinal 4 emits an empty group and then calls refresh on the
                            // controller in controllerState. This repeats on every composition
                            // that is not skipped while the state stays at ordinal 4.
                            composer.startReplaceGroup(-2085821631)
                            composer.endReplaceGroup()
                            (controllerState.value as RefreshController).refresh()
                        }
                        5 -> {
                            composer.startReplaceGroup(1872362418)
                            StatusMessage(2131887713, 2131887712, composer, 0)
                            composer.endReplaceGroup()
                        }
                        else -> throw L0_2.v(composer, 1872350575, false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }
            4 -> {
                // Variant 4, the address form. A box holds a column of top bar, weighted body and
                // button, and the feedback host is added to the box after the column.
                val formState = second as AddressFormState
                val onEvent = third as Function1<*, *>
                val addressState = first as MutableState<*>
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val boxModifier = g0.c_2.n(c_2.c)
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val boxKeyHash = composer.compoundKeyHash
                    val boxLocalMap = composer.currentCompositionLocalMap
                    val boxMaterialized = composer.materializeModifier(boxModifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(boxLocalMap, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        composer.updateRememberedValue(boxKeyHash)
                        composer.apply(boxKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(boxMaterialized, setModifier)
                    // Aligns the column to the top centre of the box through the box scope.
                    val columnModifier = with(BoxScopeInstance) { modifier.align(Alignment.TopCenter) }
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocalMap = composer.currentCompositionLocalMap
                    val columnMaterialized = composer.materializeModifier(columnModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(columnLocalMap, setLocals)
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        composer.updateRememberedValue(columnKeyHash)
                        composer.apply(columnKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(columnMaterialized, setModifier)
                    val spacing = 16f
                    val barModifier = a_2.n(modifier, spacing, 0.0f, 2)
                    // Each changed(onEvent) call uses its own slot, so the callbacks below compare
                    // onEvent independently. Each one is rebuilt only when onEvent changes or its
                    // slot is still empty. The back and close actions wrap the same onEvent with
                    // different int arguments.
                    val backChanged = composer.changed(onEvent)
                    var onBack = composer.rememberedValue()
                    if (backChanged || onBack === empty) {
                        onBack = CallbackAction(onEvent, 15)
                        composer.updateRememberedValue(onBack)
                    }
                    val backAction = onBack as Function0<*>
                    val closeChanged = composer.changed(onEvent)
                    var onClose = composer.rememberedValue()
                    if (closeChanged || onClose === empty) {
                        onClose = CallbackAction(onEvent, 16)
                        composer.updateRememberedValue(onClose)
                    }
                    TopBar(barModifier, null, null, backAction, onClose as Function0<*>, null, null, composer, 6, 102)
                    if (!(1.0f > 0.0)) {
                        h0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // Weight 1 inside the column gives the body all the height left between the
                    // top bar and the button.
                    BodyContainer(
                        LayoutWeightElement(1.0f, true), null, null, null,
                        I0.i_2.d(1093076406, WorkplaceContent(22, formState, addressState), composer),
                        composer, 24576, 14,
                    )
                    // With an Address in addressState, the button gets the label id that variant 5
                    // and the default branch also use when input is present, and hasAddress
                    // enables it. With null it shows another label and is disabled.
                    val labelRes = if ((addressState.value as Address?) != null) 2131886592 else 2131887750
                    val buttonModifier = c_2.d(a_2.l(c_2.d(modifier, 1.0f), spacing), 1.0f)
                    val label = stringFor(composer, labelRes)
                    val hasAddress = (addressState.value as Address?) != null
                    val submitChanged = composer.changed(onEvent)
                    var onSubmit = composer.rememberedValue()
                    if (submitChanged || onSubmit === empty) {
                        // The submit callback receives the addressState holder itself, not its
                        // current value, together with onEvent.
                        onSubmit = StateCallbackAction(addressState, onEvent, 10)
                        composer.updateRememberedValue(onSubmit)
                    }
                    PrimaryButton(label, onSubmit as Function0<*>, buttonModifier, null, hasAddress, false, 0L, composer, 384, 232)
                    // Ends the column. FeedbackHost is then emitted as the box's second child,
                    // after the column, so the box draws it above the form. The final endNode
                    // closes the box.
                    composer.endNode()
                    FeedbackHost(null, formState.feedback, null, composer, 0, 5)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }
            5 -> {
                // Variant 5, the name form, uses the same box and column structure as variant 4,
                // with a text state in first.
                val formState = second as NameFormState
                val onEvent = third as Function1<*, *>
                val textState = first as MutableState<*>
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val fill = c_2.c
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val boxKeyHash = composer.compoundKeyHash
                    val boxLocalMap = composer.currentCompositionLocalMap
                    val boxMaterialized = composer.materializeModifier(fill)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(boxLocalMap, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        composer.updateRememberedValue(boxKeyHash)
                        composer.apply(boxKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(boxMaterialized, setModifier)
                    val spacing = 16f
                    val columnModifier = g0.c_2.i(g0.c_2.n(a_2.n(modifier, spacing, 0.0f, 2).then(fill)))
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocalMap = composer.currentCompositionLocalMap
                    val columnMaterialized = composer.materializeModifier(columnModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(columnLocalMap, setLocals)
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        composer.updateRememberedValue(columnKeyHash)
                        composer.apply(columnKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(columnMaterialized, setModifier)
                    val backChanged = composer.changed(onEvent)
                    var onBack = composer.rememberedValue()
                    if (backChanged || onBack === empty) {
                        onBack = CallbackAction(onEvent, 17)
                        composer.updateRememberedValue(onBack)
                    }
                    val backAction = onBack as Function0<*>
                    // The close action goes through callbackWhen together with showClose, and its
                    // nullable result is handed to TopBar as the close callback.
                    val showClose = formState.showClose
                    val closeChanged = composer.changed(onEvent)
                    var onClose = composer.rememberedValue()
                    if (closeChanged || onClose === empty) {
                        onClose = CallbackAction(onEvent, 18)
                        composer.updateRememberedValue(onClose)
                    }
                    TopBar(
                        null, null, null, backAction,
                        callbackWhen(showClose, onClose as Function0<*>) as Function0<*>?,
                        null, null, composer, 0, 103,
                    )
                    if (!(1.0f > 0.0)) {
                        h0.a_2.a("invalid weight; must be greater than zero")
                    }
                    BodyContainer(
                        LayoutWeightElement(1.0f, true), null, null, null,
                        I0.i_2.d(654945893, FieldContent(textState, onEvent, 2), composer),
                        composer, 24576, 14,
                    )
                    val buttonState: Pair<Boolean, Int>
                    // The button is enabled only when some text is entered. For example, "" gives
                    // (false, one label id) and "abc" gives (true, the id variants 4 and the
                    // default also use).
                    if ((textState.value as CharSequence).length > 0) {
                        buttonState = Pair(true, 2131886592)
                    } else {
                        buttonState = Pair(false, 2131886855)
                    }
                    val isEnabled = buttonState.first
                    val labelRes = buttonState.second
                    // A value read from a composition local is passed into SubmitAction.
                    // changedInstance compares it by identity, so a new instance rebuilds the
                    // submit callback, just as a changed onEvent does.
                    val focusManager = composer.consume(m1.n0_2.i) as R0.i_2
                    val buttonModifier = a_2.n(c_2.d(modifier, 1.0f), 0.0f, spacing, 1)
                    val label = stringFor(composer, labelRes)
                    val submitChanged = composer.changed(onEvent) or composer.changedInstance(focusManager)
                    var onSubmit = composer.rememberedValue()
                    if (submitChanged || onSubmit === empty) {
                        onSubmit = SubmitAction(onEvent, textState, focusManager)
                        composer.updateRememberedValue(onSubmit)
                    }
                    PrimaryButton(label, onSubmit as Function0<*>, buttonModifier, null, isEnabled, false, 0L, composer, 384, 232)
                    // As in variant 4, this closes the column, FeedbackHost becomes the box's
                    // second child, and the last endNode closes the box.
                    composer.endNode()
                    FeedbackHost(null, formState.feedback, null, composer, 0, 5)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }
            6 -> {
                // Forwards the panel state, its dismiss callback and the event callback, with a
                // fixed changed mask, and makes no skip check here.
                val panelState = first as PanelState
                val onDismiss = second as Function0<*>
                val onEvent = third as Function1<*, *>
                DetailPanel(panelState, onDismiss, onEvent, composer, updateChangedFlags(7))
                return
            }
            7 -> {
                // Variants 7, 8 and 9 forward card data, a style, actions or a shape, and content,
                // along with a modifier, to card composables. Each passes a fixed mask and does
                // not check skipping.
                val info = first as CardInfo
                val style = second as CardStyle
                val cardModifier = third as Modifier
                CardBody(info, style, cardModifier, composer, updateChangedFlags(1))
                return
            }
            8 -> {
                val info = first as CardInfo
                val actions = second as CardActions
                val cardModifier = third as Modifier
                CardDetails(info, actions, cardModifier, composer, updateChangedFlags(385))
                return
            }
            9 -> {
                val cardModifier = first as Modifier
                val shape = second as T0.Q_2
                val content = third as I0.d_2
                CardSurface(cardModifier, shape, content, composer, updateChangedFlags(385))
                return
            }
            10 -> {
                val title = third as String
                // Unlike the forwarding variants, this branch checks skipping itself before
                // drawing a titled top bar with 16 horizontal units of padding passed to the
                // modifier helper.
                val onBack = first as Function0<*>
                val onClose = second as Function0<*>
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TopBar(a_2.n(modifier, 16f, 0.0f, 2), title, null, onBack, onClose, null, null, composer, 6, 100)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }
            11 -> {
                val item = first as EwaTransactionItem
                val onAction = second as Function1<*, *>
                val itemModifier = third as Modifier
                EwaTransactionRow(item, onAction, itemModifier, composer, updateChangedFlags(1))
                return
            }
            else -> {
                // Reached for every variant value that no branch above matches.
                val onEvent = third as Function1<*, *>
                val fieldState: State<*> = first as MutableState<*>
                val targetState = second as MutableState<*>
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val buttonState: Pair<Int, Boolean>
                    // The label and enabled flag depend on the length of text reached through
                    // fieldState's value. Empty text gives a disabled button with its own label;
                    // any character gives an enabled button with the label shared by variants 4
                    // and 5.
                    if ((fieldState.value as B1.A_2).a.b.length > 0) {
                        buttonState = Pair(2131886592, true)
                    } else {
                        buttonState = Pair(2131886849, false)
                    }
                    val labelRes = buttonState.first
                    val isEnabled = buttonState.second
                    val buttonModifier = a_2.l(modifier, 16f)
                    val label = stringFor(composer, labelRes)
                    val submitChanged = composer.changed(onEvent)
                    var onSubmit = composer.rememberedValue()
                    if (submitChanged || onSubmit === empty) {
                        // The submit callback is built from targetState and onEvent. fieldState
                        // only drives the label and the enabled flag.
                        onSubmit = StateCallbackAction(targetState, onEvent, 11)
                        composer.updateRememberedValue(onSubmit)
                    }
                    PrimaryButton(label, onSubmit as Function0<*>, buttonModifier, null, isEnabled, false, 0L, composer, 384, 232)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }
        }
    }
}
