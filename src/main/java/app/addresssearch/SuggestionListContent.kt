/*
 * Supplies a composable lambda whose work is chosen by mode: mode 1 emits the address-search body
 * straight through the Composer, while 0 and every other value re-enter AddressSearchComposables
 * with flags from ComposeSupport.updateChangedFlags(1). The body opens a Box node holding a Column
 * node. The Column holds an icon bar, a spacer, the address input and then either an empty-state
 * column or a lazy list built from listState, and a loading overlay follows in the Box. Node
 * starts, group starts and ends must stay paired in exactly this order, or the composer's slot
 * table falls out of step.
 */
package app.addresssearch

import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.c_2
import callbacks.CallbackInvoker
import components.LazyLists
import components.Texts
import compose.KeyHashUpdates
import design.Images
import app.ui2.PainterResources
import design.StringResources
import androidx.compose.foundation.layout.Arrangement as Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.LayoutModifiers
import listcontent.StateListItems
import modifiers.GroupModifiers
import node.NodeOps
import overlay.Overlays
import runtime.ComposeSupport
import androidx.compose.runtime.Composer
import runtime.ComposerDefaults
import androidx.compose.runtime.Composer as ComposerImpl
import spacing.SpacerGroups
import text.TextAlignment
import topbar.TopBars
import androidx.compose.ui.Alignment.Companion as Alignments
import ui.ComposedModifiers
import androidx.compose.ui.Modifier.Companion as ModifierCompanion

/**
 * Each call arrives as invoke(composer, changed); the fields never change, so repeated calls
 * render the same state and callback.
 */
class SuggestionListContent : Function2<Composer?, Int, Unit> {
  // 0 restarts the address input, 1 renders the content body, other values restart the whole content
  val mode: Int
  val listState: AddressSearchViewState
  val onSelect: (Any?) -> Unit

  /**
   * Body-rendering constructor: mode is fixed at 1.
   */
  constructor(listState: AddressSearchViewState, onSelect: (Any?) -> Unit) {
    mode = 1
    this.listState = listState
    this.onSelect = onSelect
  }

  /**
   * Lets the caller pick any branch through mode; the changed argument is accepted but not kept.
   */
  constructor(listState: AddressSearchViewState, onSelect: (Any?) -> Unit, changed: Int, mode: Int) {
    this.mode = mode
    this.listState = listState
    this.onSelect = onSelect
  }

  override operator fun invoke(composer: Composer?, changed: Int) {
    when (mode) {
      0 -> {
        // Flags are recomputed from 1 rather than from the incoming changed value, then
        // addressInput is re-entered with the held state and callback.
        val restartFlags = ComposeSupport.updateChangedFlags(1)
        AddressSearchComposables.addressInput(listState, onSelect, composer, restartFlags)
      }
      1 -> {
        // The low two bits of changed drive skipping: changed = 6 gives 6 and 3 = 2, so shouldRun
        // is false; changed = 1 gives 1, so shouldRun is true and forceFlag is 1.
        val shouldRun = (changed and 3) != 2
        val forceFlag = changed and 1
        val composerImpl = composer as ComposerImpl
        // When the composer declines to run, the else branch keeps the previous output through
        // skipToGroupEnd.
        if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
          // Outer Box: its node is created on first insertion and reused afterwards, then it gets
          // its measure policy, locals, key hash and modifier in that order, the same sequence
          // every node below repeats.
          val boxModifier = LayoutModifiers.applySystemPadding(LayoutModifiers.applyInsets(c_2.c))
          val boxPolicy = BoxPolicies.measurePolicy(Alignments.topStart, false)
          val boxKeyHash = composerImpl.compoundKeyHash
          val boxLocals = composerImpl.currentLocalMap()
          val boxNodeModifier = ComposedModifiers.materialize(composerImpl, boxModifier)
          val createNode = NodeOps.create
          composerImpl.startNode()
          if (composerImpl.inserting) {
            composerImpl.createNode(createNode)
          } else {
            composerImpl.useNode()
          }
          val setMeasurePolicy = NodeOps.setMeasurePolicy
          ComposeSupport.applyNodeProperty(composerImpl, setMeasurePolicy, boxPolicy)
          val setLocals = NodeOps.setLocals
          ComposeSupport.applyNodeProperty(composerImpl, setLocals, boxLocals)
          val setKeyHash = NodeOps.setKeyHash
          // The key hash is pushed to the node only when the node is new or the remembered hash
          // differs, which avoids redundant updates on recomposition.
          if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
            KeyHashUpdates.update(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
          }
          val setModifier = NodeOps.setModifier
          ComposeSupport.applyNodeProperty(composerImpl, setModifier, boxNodeModifier)

          val boxScope = b_2.a
          val topCenter = Alignments.topCenter
          val modifier = ModifierCompanion.instance
          // A Column aligned top-centre in the Box; it holds the bar, spacer, input and the list
          // or empty state, and is closed by the end(true) after both branches.
          val columnModifier = boxScope.a(modifier, topCenter)
          val top = Arrangements.top
          val columnPolicy = ColumnPolicies.measurePolicy(top, Alignments.start, composerImpl, 0)
          val columnKeyHash = composerImpl.compoundKeyHash
          val columnLocals = composerImpl.currentLocalMap()
          val columnNodeModifier = ComposedModifiers.materialize(composerImpl, columnModifier)
          composerImpl.startNode()
          if (composerImpl.inserting) {
            composerImpl.createNode(createNode)
          } else {
            composerImpl.useNode()
          }
          ComposeSupport.applyNodeProperty(composerImpl, setMeasurePolicy, columnPolicy)
          ComposeSupport.applyNodeProperty(composerImpl, setLocals, columnLocals)
          if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
            KeyHashUpdates.update(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
          }
          ComposeSupport.applyNodeProperty(composerImpl, setModifier, columnNodeModifier)

          val icon = AddressSearchComposables.headerIcon
          val padding = 16f
          val iconModifier = a_2.n(modifier, padding, 0.0f, 2)
          val onEvent = onSelect
          // The icon callback is rebuilt only when onSelect changes or on first composition, when
          // the slot still holds the empty marker, so the bar gets the same callback object across
          // recompositions.
          val onEventChanged = composerImpl.changed(onEvent)
          var onIconClick = composerImpl.rememberedValue()
          val empty = ComposerDefaults.empty
          if (onEventChanged || onIconClick === empty) {
            onIconClick = CallbackInvoker(onEvent, 6)
            composerImpl.updateRememberedValue(onIconClick)
          }
          TopBars.iconBar(icon, iconModifier, null, onIconClick as Function0<*>, null, null, composerImpl, 54, 52)
          LayoutModifiers.spacer(composerImpl, c_2.e(modifier, padding))
          val state = listState
          // The input reads the same state and callback as the list below, with changed flags of
          // 0.
          AddressSearchComposables.addressInput(state, onEvent, composerImpl, 0)
          // An empty addressItems list shows a centred column with an image, headline and body
          // text; otherwise a spaced, selectable lazy column is shown. Each branch has its own
          // group key, so the composer can swap between them.
          if (state.addressItems.isEmpty()) {
            composerImpl.startReplaceGroup(-580034134)
            val centerHorizontally = Alignments.centerHorizontally
            val emptyModifier = a_2.l(c_2.d(modifier, 1.0f), padding)
            val emptyPolicy = ColumnPolicies.measurePolicy(top, centerHorizontally, composerImpl, 48)
            val emptyKeyHash = composerImpl.compoundKeyHash
            val emptyLocals = composerImpl.currentLocalMap()
            val emptyNodeModifier = ComposedModifiers.materialize(composerImpl, emptyModifier)
            composerImpl.startNode()
            if (composerImpl.inserting) {
              composerImpl.createNode(createNode)
            } else {
              composerImpl.useNode()
            }
            ComposeSupport.applyNodeProperty(composerImpl, setMeasurePolicy, emptyPolicy)
            ComposeSupport.applyNodeProperty(composerImpl, setLocals, emptyLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != emptyKeyHash) {
              KeyHashUpdates.update(emptyKeyHash, composerImpl, emptyKeyHash, setKeyHash)
            }
            ComposeSupport.applyNodeProperty(composerImpl, setModifier, emptyNodeModifier)
            Images.image(
              PainterResources.load(2131231189, 0, composerImpl),
              null,
              c_2.e(a_2.l(modifier, padding), 56f),
              null,
              null,
              0.0f,
              null,
              composerImpl,
              432,
              120,
            )
            Texts.headline(
              StringResources.load(composerImpl, 2131886215),
              null,
              0L,
              TextAlignment(3),
              0,
              0,
              null,
              null,
              null,
              null,
              composerImpl,
              0,
              1014,
            )
            Texts.body(
              StringResources.load(composerImpl, 2131886214),
              null,
              0L,
              TextAlignment(3),
              0,
              0,
              null,
              null,
              null,
              composerImpl,
              0,
              1014,
            )
            // end(true) closes the empty-state node and end(false) closes the replace group opened
            // above; dropping or reordering either leaves the group stack unbalanced.
            composerImpl.end(true)
            composerImpl.end(false)
          } else {
            // This branch also finishes with a single end(false) after the list.
            SpacerGroups.spacedGroup(padding, -578959891, composerImpl, composerImpl, modifier)
            val listModifier = GroupModifiers.selectableGroup(modifier)
            // Using or, unlike ||, runs both change checks every time, so each keeps its own
            // composer slot; listContent is rebuilt when the state instance or onSelect differs.
            val itemsChanged = composerImpl.changedInstance(state) or composerImpl.changed(onEvent)
            var listContent = composerImpl.rememberedValue()
            if (itemsChanged || listContent === empty) {
              listContent = StateListItems(20, state, onEvent)
              composerImpl.updateRememberedValue(listContent)
            }
            LazyLists.lazyColumn(
              listModifier,
              null,
              null,
              null,
              null,
              null,
              false,
              null,
              listContent as Function1<*, *>,
              composerImpl,
              0,
              510,
            )
            composerImpl.end(false)
          }
          // Closes the Column node, so the overlay below is placed in the Box after the Column.
          composerImpl.end(true)
          // The overlay is composed on every run in both branches, driven only by state.isLoading.
          Overlays.loadingOverlay(null, state.isLoading, null, composerImpl, 0, 5)
          // Closes the Box node opened at the start of the body.
          composerImpl.end(true)
        } else {
          // Skipping reuses everything emitted last time, including the remembered callbacks.
          composerImpl.skipToGroupEnd()
        }
      }
      else -> {
        val restartFlags = ComposeSupport.updateChangedFlags(1)
        // Any mode other than 0 or 1 restarts the whole content composable with the held state and
        // callback.
        AddressSearchComposables.addressSearchContent(listState, onSelect, composer, restartFlags)
      }
    }
  }
}
