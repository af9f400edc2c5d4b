/*
 * Dispatches a two-argument callback to the body chosen by kind, casting the stored first and
 * second values to whatever that body expects. For most kinds o is the composer, and the body
 * passes first, second and that composer to a single view function, so one class can stand in for
 * many small composable lambdas. Kinds 4, 11, 22 and 27 render inline and use o1 as the
 * changed-flags Int to decide whether to run or skip their group. Kinds 17 and 18 are not UI but
 * form callbacks that take their extra arguments in o and o1. Kind 28 returns whatever
 * AppearanceFragment.renderAppearance returns, every other branch returns Unit, and any kind
 * without its own branch renders the info screen.
 */
package app.compose.screens

import A0.*
import androidx.lifecycle.X_2
import blocks.BannerBlock
import blocks.FooterBlock
import blocks.HeaderBlock
import blocks.ListBlock
import blocks.TextBlock
import buttons.PrimaryButtons
import clicks.TargetClickCallback
import com.alleria.account.core.impl.appearance.AppearanceFragment
import com.alleria.models.api.galvemex.GalveMexOffer
import com.alleria.models.api.mastercard.Merchant
import com.alleria.models.api.organizations.Organization
import com.alleria.wallet.withdraw.api.connections.BankConnectionAccountViewItem
import com.alleria.wallet.withdraw.api.connections.BankConnectionInstitutionViewItem
import com.alleria.wallet.withdraw.impl.coordinator.WithdrawCoordinatorActivity
import com.google.android.gms.internal.measurement.D1_2
import components.ActionViews
import components.DetailsViews
import components.EntryViews
import components.IconViews
import components.ItemViews
import app.ui2.PainterResources
import app.ui2.StringResources
import components.TransferViews
import composables.ComposableContent
import connections.BankConnectionViews
import conversation.ConversationHost
import conversation.ConversationViewModel
import conversation.FormSubmission
import details.DetailsState
import entry.EntryState
import entry.EntryStyle
import forms.FormMessageHolder
import graphics.Shapes
import info.InfoState
import info.InfoViews
import interaction.Clickables
import intro.IntroContinueCallback
import intro.IntroState
import items.ItemState
import labeldata.LabelData
import labels.LabelStyle
import labels.LabelViews
import launching.Launcher
import merchant.MerchantSection
import merchant.MerchantViews
import node.NodeSetters
import nodes.CompositeKeys
import notice.NoticeContent
import notice.NoticeViews
import options.OptionsState
import options.OptionsViews
import organizations.OrganizationViews
import progress.ProgressViews
import runtime.ComposerConstants
import runtime.RuntimeFunctions
import runtime.UiComposer
import runtime.UiComposerImpl
import runtime.ValueState
import shapes.RoundedShapes
import slots.ContentSlot
import strings.TextValue
import summary.SummaryState
import targets.ActionTarget
import tasks.FieldTask
import textinput.TextInputState
import theme.ThemeColors
import androidx.compose.ui.Alignment.Companion as Alignments
import ui.ModifierMaterializer
import ui.UiModifier
import ui.UiModifierRoot
import uilayout.Arrangements
import uilayout.ColumnPolicies
import uilayout.RowPolicies
import uilayout.Spacers
import widgets.BannerBlockViews
import widgets.FooterBlockViews
import widgets.HeaderBlockViews
import widgets.ListBlockViews
import widgets.OfferViews
import widgets.ShapedModifiers
import widgets.SlotViews
import widgets.SummaryViews
import widgets.TextBlockViews
import widgets.TextViews
import widgets.TitledLabelViews
import withdraw.WithdrawActivityCallback
import withdraw.WithdrawState
import zendesk.ui.android.conversation.form.DisplayedField

/**
 * Two-argument callback shared by many screens; [kind] selects which body runs.
 */
class ScreenRouterLambda : (Any?, Any?) -> Any? {
    /**
     * Selects the branch in invoke. Values 0 to 28 each have their own branch, and any other
     * value, including negatives, falls through to the info screen branch, which casts first to
     * InfoState.
     */
    @JvmField val kind: Int
    /**
     * Payload whose type depends on kind: a state, model or block for most branches, the click
     * callback in kind 16, and a nullable identifier in kinds 17 and 18. A mismatch between kind
     * and this value's type only surfaces as a cast failure when invoke runs, not at construction.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?

    constructor(kind: Int, first: Any?, second: Any?) {
        // General constructor. The caller must pair kind with first and second values of the types
        // that branch casts to.
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Fixes kind at 22 for the intro card. The order is swapped: state goes into first and
     * onContinue into second, which matches the casts in the kind 22 branch.
     */
    constructor(onContinue: Function1<*, *>, state: IntroState) {
        kind = 22
        second = onContinue
        first = state
    }

    /**
     * Same as the three-argument constructor but with kind last. variant is accepted and not
     * stored, so instances that differ only in variant behave identically.
     */
    constructor(first: Any?, second: Any?, variant: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * The casts to function types are unchecked, so a wrong arity or parameter type only fails
     * when the callback is later called. o is the composer in every branch except 17 and 18. o1 is
     * read as changed flags by kinds 4, 11, 22, 27 and 28, holds form arguments in kinds 17 and
     * 18, and is ignored elsewhere.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?, o1: Any?): Any? {
        // Sentinel that rememberedValue returns when nothing has been stored yet in the current
        // slot. Branches compare against it by identity to know that they must build and store a
        // callback.
        val empty = ComposerConstants.empty
        when (kind) {
            0 -> {
                val viewState = first as TransferViewState
                val onAction = second as (Any?) -> Unit
                val composer = o as UiComposer
                // Forwarding branches build the callee's flags from the constant 1 and ignore the
                // incoming o1.
                TransferViews.transferScreen(viewState, onAction, composer, RuntimeFunctions.updateChangedFlags(1))
                return Unit
            }
            1 -> {
                val section = first as MerchantSection
                val onAction = second as (Any?) -> Unit
                val composer = o as UiComposer
                MerchantViews.merchantSection(section, onAction, composer, RuntimeFunctions.updateChangedFlags(1))
                return Unit
            }
            2 -> {
                val merchant = first as Merchant
                val onAction = second as (Any?) -> Unit
                val composer = o as UiComposer
                MerchantViews.merchantRow(merchant, onAction, composer, RuntimeFunctions.updateChangedFlags(1))
                return Unit
            }
            3 -> {
                val entryState = first as EntryState
                // Kinds 3, 9 and 10 take a no-argument click callback, while most other forwarding
                // kinds take a one-argument action callback.
                val onClick = second as () -> Unit
                val composer = o as UiComposer
                EntryViews.entryRow(entryState, onClick, composer, RuntimeFunctions.updateChangedFlags(1))
                return Unit
            }
            4 -> {
                val inputState = first as TextInputState
                val style = second as EntryStyle
                val composer = o as UiComposer
                val changed = o1 as Int
                // Tests the low two bits of changed. With changed = 2 the pair passed to
                // shouldExecute is (0, false); changed = 3 gives (1, true) and changed = 0 gives
                // (0, true). shouldExecute decides from this pair whether the body runs.
                val parametersChanged = (changed and 3) != 2
                val composerImpl = composer as UiComposerImpl
                if (composerImpl.shouldExecute(changed and 1, parametersChanged)) {
                    // Passes the input's current text, a string resource formatted with one
                    // argument that is itself another string resource, and the style's text style.
                    // The remaining arguments are nulls, zero and two constant Ints.
                    D1_2.a(
                        inputState.state.currentText(),
                        StringResources.formatStringResource(
                            2131887889,
                            arrayOf<Any>(StringResources.stringResource(composerImpl, 2131886244)),
                            composerImpl
                        ),
                        style.textStyle, null, null, null, 0f, composerImpl, 0, 120
                    )
                } else {
                    // Taken when shouldExecute declines. The group's earlier output is kept and
                    // nothing inside it is re-emitted.
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val slot = first as ContentSlot
                val content = second as ComposableContent
                val composer = o as UiComposer
                // Unlike the other forwarding branches, this one renders through the slot object
                // itself, and its flags come from 7 instead of 1.
                slot.render(content, composer, RuntimeFunctions.updateChangedFlags(7))
                return Unit
            }
            6 -> {
                val itemState = first as ItemState
                val onAction = second as (Any?) -> Unit
                val composer = o as UiComposer
                ItemViews.itemScreen(itemState, onAction, composer, RuntimeFunctions.updateChangedFlags(1))
                return Unit
            }
            7 -> {
                val detailsState = first as DetailsState
                val onAction = second as (Any?) -> Unit
                val composer = o as UiComposer
                DetailsViews.detailsScreen(detailsState, onAction, composer, RuntimeFunctions.updateChangedFlags(1))
                return Unit
            }
            8 -> {
                val organization = first as Organization
                val onAction = second as (Any?) -> Unit
                val composer = o as UiComposer
                OrganizationViews.organizationRow(organization, onAction, composer, RuntimeFunctions.updateChangedFlags(1))
                return Unit
            }
            9 -> {
                val item = first as BankConnectionAccountViewItem
                val onClick = second as () -> Unit
                val composer = o as UiComposer
                BankConnectionViews.accountRow(item, onClick, composer, RuntimeFunctions.updateChangedFlags(1))
                return Unit
            }
            10 -> {
                val item = first as BankConnectionInstitutionViewItem
                val onClick = second as () -> Unit
                val composer = o as UiComposer
                BankConnectionViews.institutionRow(item, onClick, composer, RuntimeFunctions.updateChangedFlags(1))
                return Unit
            }
            11 -> {
                val withdrawState = first as WithdrawState
                val activity = second as WithdrawCoordinatorActivity
                val composer = o as UiComposer
                val changed = o1 as Int
                val parametersChanged = (changed and 3) != 2
                val composerImpl = composer as UiComposerImpl
                if (composerImpl.shouldExecute(changed and 1, parametersChanged)) {
                    // The two outcomes sit in separate replace groups with distinct keys. Flipping
                    // loading therefore swaps the group's content instead of matching slots
                    // between the progress indicator and the action screen.
                    if (withdrawState.loading) {
                        // Each startReplaceGroup here is matched by endGroup(false) on the same
                        // path. Leaving one unmatched would unbalance the groups of the enclosing
                        // composition.
                        composerImpl.startReplaceGroup(1788977834)
                        ProgressViews.progressIndicator(null, false, null, composerImpl, 0, 7)
                        composerImpl.endGroup(false)
                    } else {
                        composerImpl.startReplaceGroup(1789034905)
                        // The callback is rebuilt only when a different activity instance arrives
                        // or nothing has been remembered yet. Otherwise the stored
                        // WithdrawActivityCallback is reused, so actionScreen receives the same
                        // lambda object across recompositions.
                        val activityChanged = composerImpl.changedInstance(activity)
                        var onAction = composerImpl.rememberedValue()
                        if (activityChanged || onAction === empty) {
                            onAction = WithdrawActivityCallback(activity, 1)
                            composerImpl.updateRememberedValue(onAction)
                        }
                        // The remembered value is cast back to a no-argument lambda, which holds
                        // because only WithdrawActivityCallback is ever stored in this slot.
                        ActionViews.actionScreen(0, 0, composerImpl, onAction as () -> Unit)
                        composerImpl.endGroup(false)
                    }
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            12 -> {
                val summaryState = first as SummaryState
                val onAction = second as (Any?) -> Unit
                val composer = o as UiComposer
                // Summary flags come from 9 rather than 1.
                SummaryViews.summary(summaryState, onAction, composer, RuntimeFunctions.updateChangedFlags(9))
                return Unit
            }
            13 -> {
                val optionsState = first as OptionsState
                val onAction = second as (Any?) -> Unit
                val composer = o as UiComposer
                OptionsViews.options(optionsState, onAction, composer, RuntimeFunctions.updateChangedFlags(1))
                return Unit
            }
            14 -> {
                val labelData = first as LabelData
                // Here second is a modifier rather than a callback. Kinds 20 and 21 likewise pass
                // a style or text value instead of a callback.
                val modifier = second as UiModifier
                val composer = o as UiComposer
                LabelViews.labeledContent(labelData, modifier, composer, RuntimeFunctions.updateChangedFlags(1))
                return Unit
            }
            15 -> {
                val content = first as NoticeContent
                val slot = second as (Any?, Any?) -> Unit
                val composer = o as UiComposer
                NoticeViews.notice(content, slot, composer, RuntimeFunctions.updateChangedFlags(1))
                return Unit
            }
            16 -> {
                // The click callback sits in first and the content slot in second, the reverse of
                // most branches, where the callback is second.
                val onClick = first as () -> Unit
                val slot = second as (Any?, Any?) -> Unit
                val composer = o as UiComposer
                SlotViews.clickableSlot(onClick, slot, composer, RuntimeFunctions.updateChangedFlags(1))
                return Unit
            }
            // Form field callback rather than UI: o is the displayed field and o1 is the form id
            // as a String. With a null identifier the event is dropped. Otherwise, a FieldTask
            // carrying the view model, field, identifier and form id is handed to Launcher.launch,
            // together with a value obtained from the view model.
            17 -> {
                val identifier = first as String?
                val host = second as ConversationHost
                val displayedField = o as DisplayedField
                val formId = o1 as String
                if (identifier != null) {
                    val viewModel = host.viewModel
                    Launcher.launch(
                        X_2.i(viewModel), null,
                        FieldTask(viewModel, displayedField, identifier, formId, null, 9), 3
                    )
                }
                return Unit
            }
            // Form submission callback: o is the list of fields and o1 is the holder for form
            // messages. With a non-null identifier, exactly one FormSubmission is dispatched per
            // call. With a null identifier nothing is sent, and Unit is still returned.
            18 -> {
                val identifier = first as String?
                val viewModel = second as ConversationViewModel
                val fields = o as List<*>
                val formMessageContainer = o1 as FormMessageHolder
                if (identifier != null) {
                    viewModel.dispatch(FormSubmission(fields, formMessageContainer, identifier))
                }
                return Unit
            }
            19 -> {
                val offer = first as GalveMexOffer
                val onAction = second as (Any?) -> Unit
                val composer = o as UiComposer
                OfferViews.offerCard(offer, onAction, composer, RuntimeFunctions.updateChangedFlags(1))
                return Unit
            }
            20 -> {
                val title = first as String
                val style = second as LabelStyle
                val composer = o as UiComposer
                TitledLabelViews.titledLabel(title, style, composer, RuntimeFunctions.updateChangedFlags(1))
                return Unit
            }
            21 -> {
                val block = first as TextBlock
                val value = second as TextValue
                val composer = o as UiComposer
                TextBlockViews.textBlock(block, value, composer, RuntimeFunctions.updateChangedFlags(1))
                return Unit
            }
            // Intro card built inline. An outer column (top arrangement, centered horizontally)
            // holds a card column and then the Continue button; the card column holds one row with
            // an icon, a spacer and a text. Each of the three layout nodes is opened with
            // startReusableNode and closed by endGroup(true) in reverse order, so adding or
            // removing a node means keeping these starts and ends balanced.
            22 -> {
                val onContinue = second as (Any?) -> Unit
                val state = first as IntroState
                val composer = o as UiComposer
                val changed = o1 as Int
                val parametersChanged = (changed and 3) != 2
                val skipFlag = changed and 1
                val composerImpl = composer as UiComposerImpl
                if (composerImpl.shouldExecute(skipFlag, parametersChanged)) {
                    val base = UiModifierRoot.base
                    val outerModifier = androidx.compose.foundation.layout.c_2.d(base, 1f)
                    val topArrangement = Arrangements.top
                    val horizontalAlignment = Alignments.centerHorizontally
                    val outerPolicy = ColumnPolicies.columnPolicy(topArrangement, horizontalAlignment, composerImpl, 0)
                    val outerKeyHash = composerImpl.compoundKeyHash
                    val outerLocalMap = composerImpl.currentLocalMap()
                    val outerMaterialized = ModifierMaterializer.materialize(composerImpl, outerModifier)
                    val factory = NodeSetters.nodeFactory
                    // The same setup order is repeated for every layout node below. It opens a
                    // reusable node, creates or reuses it, and then writes the measure policy,
                    // local map, composite key hash and materialized modifier into it.
                    composerImpl.startReusableNode()
                    // inserting is true when this part of the composition is built for the first
                    // time, so a fresh node comes from the factory. On recomposition the existing
                    // node is reused and only its values are written again.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    RuntimeFunctions.setNodeValue(composerImpl, setMeasurePolicy, outerPolicy)
                    val setLocalMap = NodeSetters.setLocalMap
                    RuntimeFunctions.setNodeValue(composerImpl, setLocalMap, outerLocalMap)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    // The composite key hash is written only on insertion or when the remembered
                    // value differs from the current compoundKeyHash, which skips a repeat write
                    // when nothing moved.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != outerKeyHash) {
                        CompositeKeys.update(outerKeyHash, composerImpl, outerKeyHash, setKeyHash)
                    }
                    val setModifier = NodeSetters.setModifier
                    RuntimeFunctions.setNodeValue(composerImpl, setModifier, outerMaterialized)
                    // One value of 16 goes to the card's outer and row modifiers, the rounded
                    // corner shape, the spacer modifier, and three of the button modifier's four
                    // numeric arguments. Changing it moves all of them together.
                    val padding = 16f
                    val cardModifier = ShapedModifiers.applyShape(
                        androidx.compose.foundation.layout.c_2.g(
                            androidx.compose.foundation.layout.c_2.d(
                                androidx.compose.foundation.layout.a_2.l(base, padding), 1f
                            ),
                            76f, 0f, 2
                        ),
                        RoundedShapes.rounded(padding)
                    )
                    // Combines the shaped card modifier with the theme's surface color, read
                    // through the composer, and Shapes.defaultShape.
                    val cardBackground = androidx.compose.foundation.a_2.b(
                        cardModifier, ThemeColors.surfaceColor(composerImpl), Shapes.defaultShape
                    )
                    // The card column centers its children vertically, while the outer column
                    // stacks them from the top. Both center them horizontally.
                    val cardPolicy = ColumnPolicies.columnPolicy(Arrangements.center, horizontalAlignment, composerImpl, 6)
                    val cardKeyHash = composerImpl.compoundKeyHash
                    val cardLocalMap = composerImpl.currentLocalMap()
                    val cardMaterialized = ModifierMaterializer.materialize(composerImpl, cardBackground)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    RuntimeFunctions.setNodeValue(composerImpl, setMeasurePolicy, cardPolicy)
                    RuntimeFunctions.setNodeValue(composerImpl, setLocalMap, cardLocalMap)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != cardKeyHash) {
                        CompositeKeys.update(cardKeyHash, composerImpl, cardKeyHash, setKeyHash)
                    }
                    RuntimeFunctions.setNodeValue(composerImpl, setModifier, cardMaterialized)
                    val rowModifier = androidx.compose.foundation.layout.a_2.l(base, padding)
                    val verticalAlignment = Alignments.centerVertically
                    // The row lays children out from the start and centers them vertically.
                    val rowPolicy = RowPolicies.rowPolicy(Arrangements.start, verticalAlignment, composerImpl, 48)
                    val rowKeyHash = composerImpl.compoundKeyHash
                    val rowLocalMap = composerImpl.currentLocalMap()
                    val rowMaterialized = ModifierMaterializer.materialize(composerImpl, rowModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    RuntimeFunctions.setNodeValue(composerImpl, setMeasurePolicy, rowPolicy)
                    RuntimeFunctions.setNodeValue(composerImpl, setLocalMap, rowLocalMap)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                        CompositeKeys.update(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                    }
                    RuntimeFunctions.setNodeValue(composerImpl, setModifier, rowMaterialized)
                    // Both the painter and the text below use fixed resource ids. The icon gets a
                    // null content description.
                    IconViews.icon(
                        PainterResources.painterResource(2131231078, 0, composerImpl), null,
                        androidx.compose.foundation.layout.c_2.l(base, 20f), null,
                        null, 0f, null, composerImpl, 432, 120
                    )
                    Spacers.spacer(composerImpl, androidx.compose.foundation.layout.c_2.p(base, padding))
                    TextViews.text(StringResources.stringResource(composerImpl, 2131886344), null, 0L, 0, null, composerImpl, 0, 30)
                    // The first endGroup(true) closes the row node and the second closes the card
                    // column. The outer column stays open, so the button below becomes its child,
                    // placed after the card.
                    composerImpl.endGroup(true)
                    composerImpl.endGroup(true)
                    // Both keys use changed, so a new callback is stored when either the
                    // onContinue lambda or the intro state compares unequal to the last one seen,
                    // or on the first pass while the slot still holds empty.
                    val callbackChanged = composerImpl.changed(onContinue) or composerImpl.changed(state)
                    var onClick = composerImpl.rememberedValue()
                    if (callbackChanged || onClick === empty) {
                        // The stored callback captures the onContinue and state seen in this
                        // composition. Until either changes, later recompositions keep passing the
                        // same object to the button.
                        onClick = IntroContinueCallback(0, onContinue, state)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    // The button label is the literal Continue, not a string resource as in the
                    // card's row.
                    PrimaryButtons.primaryButton(
                        "Continue", onClick as () -> Unit,
                        androidx.compose.foundation.layout.a_2.p(base, padding, 0f, padding, padding, 2), null, false, false,
                        0L, composerImpl, 390, 248
                    )
                    // Closes the outer column node, which was opened first. It must be the last
                    // group ended on the executing path.
                    composerImpl.endGroup(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            23 -> {
                val block = first as HeaderBlock
                val onAction = second as (Any?) -> Unit
                val composer = o as UiComposer
                HeaderBlockViews.headerBlock(block, onAction, composer, RuntimeFunctions.updateChangedFlags(1))
                return Unit
            }
            24 -> {
                val block = first as ListBlock
                val onAction = second as (Any?) -> Unit
                val composer = o as UiComposer
                ListBlockViews.listBlock(block, onAction, composer, RuntimeFunctions.updateChangedFlags(1))
                return Unit
            }
            25 -> {
                val block = first as BannerBlock
                val onAction = second as (Any?) -> Unit
                val composer = o as UiComposer
                BannerBlockViews.bannerBlock(block, onAction, composer, RuntimeFunctions.updateChangedFlags(1))
                return Unit
            }
            26 -> {
                val block = first as FooterBlock
                val onAction = second as (Any?) -> Unit
                val composer = o as UiComposer
                FooterBlockViews.footerBlock(block, onAction, composer, RuntimeFunctions.updateChangedFlags(1))
                return Unit
            }
            // Clickable icon. The click callback is remembered keyed on the target's instance
            // identity (changedInstance) and on onAction's equality (changed).
            27 -> {
                val target = first as ActionTarget
                val onAction = second as (Any?) -> Unit
                val composer = o as UiComposer
                val changed = o1 as Int
                val parametersChanged = (changed and 3) != 2
                val skipFlag = 1 and changed
                val composerImpl = composer as UiComposerImpl
                if (composerImpl.shouldExecute(skipFlag, parametersChanged)) {
                    // Uses the same painter id as the icon in the intro card's row, but here with
                    // a content description from a string resource.
                    val painter = PainterResources.painterResource(2131231078, 0, composerImpl)
                    val description = StringResources.stringResource(composerImpl, 2131886476)
                    val iconModifier = androidx.compose.foundation.layout.c_2.l(UiModifierRoot.base, 12f)
                    val callbackChanged = composerImpl.changedInstance(target) or composerImpl.changed(onAction)
                    var onClick = composerImpl.rememberedValue()
                    if (callbackChanged || onClick === empty) {
                        onClick = TargetClickCallback(target, onAction, 0)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    // The remembered callback is attached through Clickables.clickable on the
                    // icon's modifier. A tap invokes TargetClickCallback with the target and
                    // onAction captured when it was stored.
                    IconViews.icon(
                        painter, description,
                        Clickables.clickable(iconModifier, false, null, null, onClick as () -> Unit, composerImpl, 6, 31),
                        null, null, 0f, null, composerImpl, 0, 120
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            // The only branch whose return value comes from the callee: renderAppearance's result
            // is passed back unchanged. o1 must be an Int or the cast throws.
            28 -> return AppearanceFragment.renderAppearance(
                first as AppearanceFragment, second as ValueState<*>, o as UiComposer, o1 as Int
            )
            else -> {
                // Default for every kind not matched above. Constructing with an unlisted kind
                // yields the info screen instead of failing, as long as first is an InfoState.
                val infoState = first as InfoState
                val onAction = second as (Any?) -> Unit
                val composer = o as UiComposer
                InfoViews.infoScreen(infoState, onAction, composer, RuntimeFunctions.updateChangedFlags(1))
                return Unit
            }
        }
    }
}
