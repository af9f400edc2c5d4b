/*
 * Supplies a composable lambda for the suggestion screen: mode 0 emits the body straight through
 * the Composer, and any other mode re-enters AddressSearchComposables.suggestionScreen with flags
 * from ComposeSupport.updateChangedFlags(1). The body nests a Column inside a Box, with a
 * back-and-close bar on top and a lazy column whose item content comes from SuggestionItems. That
 * content is remembered and rebuilt only when the list, the selected suggestion or either
 * selection or confirm callback changes. All six inputs are fixed at construction; the two
 * constructors take them in different orders and set the mode.
 */
package app.addresssearch

import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.c_2
import com.alleria.models.api.profile.AddressSuggestion
import components.LazyLists
import compose.KeyHashUpdates
import content.SuggestionItems
import androidx.compose.foundation.layout.Arrangement as Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.LayoutModifiers
import app.ui2.ItemList
import modifiers.GroupModifiers
import node.NodeOps
import runtime.ComposeSupport
import androidx.compose.runtime.Composer
import runtime.ComposerDefaults
import androidx.compose.runtime.Composer as ComposerImpl
import topbar.TopBars
import androidx.compose.ui.Alignment.Companion as Alignments
import ui.ComposedModifiers
import androidx.compose.ui.Modifier.Companion as ModifierCompanion

class SuggestionScreenContent : Function2<Composer?, Int, Unit> {
  // 0 renders the screen body, 1 restarts the whole screen composable
  val mode: Int
  val onBack: () -> Unit
  val onClose: () -> Unit
  val listState: ItemList
  val onSelect: (AddressSuggestion) -> Unit
  val suggestion: AddressSuggestion
  val onConfirm: () -> Unit

  /**
   * Body-rendering constructor: mode is fixed at 0.
   */
  constructor(
    onBack: () -> Unit,
    onClose: () -> Unit,
    listState: ItemList,
    onSelect: (AddressSuggestion) -> Unit,
    suggestion: AddressSuggestion,
    onConfirm: () -> Unit,
  ) {
    mode = 0
    this.onBack = onBack
    this.onClose = onClose
    this.listState = listState
    this.onSelect = onSelect
    this.suggestion = suggestion
    this.onConfirm = onConfirm
  }

  /**
   * Restart constructor with mode 1; its argument order matches the suggestionScreen call it
   * feeds, and changed is not kept.
   */
  constructor(
    suggestion: AddressSuggestion,
    listState: ItemList,
    onSelect: (AddressSuggestion) -> Unit,
    onBack: () -> Unit,
    onClose: () -> Unit,
    onConfirm: () -> Unit,
    changed: Int,
  ) {
    mode = 1
    this.suggestion = suggestion
    this.listState = listState
    this.onSelect = onSelect
    this.onBack = onBack
    this.onClose = onClose
    this.onConfirm = onConfirm
  }

  override operator fun invoke(composer: Composer?, changed: Int) {
    when (mode) {
      0 -> {
        // If the low two bits of changed equal 2 (for example changed = 2 or 6), shouldRun is
        // false and the composer may skip straight to the group end.
        val shouldRun = (changed and 3) != 2
        val forceFlag = changed and 1
        val composerImpl = composer as ComposerImpl
        if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
          // Box node: created on first insertion and reused later, then given its measure policy,
          // locals, key hash and modifier in that order, as the Column below is.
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
          // The key hash is written only for a new node or when the remembered hash differs.
          if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
            KeyHashUpdates.update(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
          }
          val setModifier = NodeOps.setModifier
          ComposeSupport.applyNodeProperty(composerImpl, setModifier, boxNodeModifier)

          val boxScope = b_2.a
          val topCenter = Alignments.topCenter
          val modifier = ModifierCompanion.instance
          val columnModifier = boxScope.a(modifier, topCenter)
          val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.top, Alignments.start, composerImpl, 0)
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

          // onBack and onClose are passed through exactly as held, without remembering.
          TopBars.backCloseBar(
            a_2.n(modifier, 16f, 0.0f, 2),
            null,
            null,
            onBack,
            onClose,
            null,
            null,
            composerImpl,
            6,
            102,
          )
          val listModifier = GroupModifiers.selectableGroup(modifier)
          val items = listState
          // Four change checks are chained with or so each runs every time and keeps its composer
          // slot. changedInstance compares the list and the suggestion by identity, and changed
          // compares the callbacks; any difference rebuilds the list content.
          val itemsChanged = composerImpl.changedInstance(items)
          val select = onSelect
          val selectChanged = itemsChanged or composerImpl.changed(select)
          val selected = suggestion
          val selectedChanged = selectChanged or composerImpl.changedInstance(selected)
          val confirm = onConfirm
          val anyChanged = selectedChanged or composerImpl.changed(confirm)
          var listContent = composerImpl.rememberedValue()
          // On first composition the slot holds the empty marker, so the content is always built
          // once.
          if (anyChanged || listContent === ComposerDefaults.empty) {
            val newContent = SuggestionItems(items, select, selected, confirm, 10)
            composerImpl.updateRememberedValue(newContent)
            listContent = newContent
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
          // The first end(true) closes the Column node and the second closes the Box node; both
          // are needed, in this order, to balance the two startNode calls.
          composerImpl.end(true)
          composerImpl.end(true)
        } else {
          composerImpl.skipToGroupEnd()
        }
      }
      else -> {
        val restartFlags = ComposeSupport.updateChangedFlags(1)
        // Any non-zero mode restarts the whole screen with the held inputs and flags recomputed
        // from 1.
        AddressSearchComposables.suggestionScreen(
          suggestion,
          listState,
          onSelect,
          onBack,
          onClose,
          onConfirm,
          composer,
          restartFlags,
        )
      }
    }
  }
}
