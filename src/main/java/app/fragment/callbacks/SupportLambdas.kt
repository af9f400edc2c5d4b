/*
 * Draws one of four column bodies for the support flow, picked by caseIndex: a free-text entry, a
 * code entry submitted at exactly four characters, a help section with a hint row and text button,
 * or a menu of BusinessStructure options. Every branch routes user input back through the shared
 * onAction callback, and the entry branches hand textState to their field writers. Keyboard Done
 * in both entry branches goes through KeyboardSubmitAction, which applies the per-index length
 * rule before calling onAction. Callbacks live in remembered slots and are rebuilt only when what
 * they capture changes, so the order of rememberedValue calls in each branch must stay fixed.
 */
package app.fragment.callbacks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.fragment.app.L0_2
import app.account.main.HashCombiner
import app.actions.CallbackInvoker
import app.branch.flow.NodeUpdater
import account.model.BusinessStructure
import app.codeinput.DigitInputField
import app.comparison.StateSetter
import app.focus.FocusRequesterFactory
import app.labels.OptionLabel
import app.lambdas.ComposableLambdas
import app.layout.RowPolicies
import app.layout.Spacers
import app.menu.MenuItems
import app.selection.SelectionAction
import app.state.StateWriter
import app.support.ui.SupportSectionContent
import app.theme.ThemeColors
import app.ui2.PainterImage
import app.ui2.PainterResources
import app.ui2.StringResources
import app.ui2.SurfaceContainers
import app.ui3.TextButtonComponents
import app.ui3.TextComponents
import app.ui3.TextFieldComponents

// Column contents of the support screens; caseIndex selects which content is drawn.
class SupportLambdas(
  private val textState: MutableState<String>,
  private val onAction: (Any?) -> Unit,
  private val caseIndex: Int,
) : (ColumnScope, Composer, Int) -> Unit {

  /**
   * Secondary constructor takes its two arguments in the opposite order and fixes caseIndex at 3,
   * which falls to the else branch and draws the BusinessStructure menu.
   */
  constructor(onAction: (Any?) -> Unit, textState: MutableState<String>) : this(
    textState,
    onAction,
    3,
  )

  /**
   * rememberedValue returns Any?, so stored callbacks are cast back to function types unchecked;
   * each cast matches the type written into that slot just before it.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(scope: ColumnScope, composer: Composer, flags: Int) {
    when (caseIndex) {
      0 -> {
        var changed = flags
        // If the caller's flags leave the scope's change state open, it is filled from
        // composer.changed(scope): 4 when scope differs from the last composition, 2 when it is
        // the same.
        if ((changed and 6) == 0) {
          changed = changed or if (composer.changed(scope)) 4 else 2
        }
        // The body runs only when the composer decides it must; otherwise skipToGroupEnd skips the
        // whole group and the previous output stays.
        if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
          val modifier = Modifier
          val spacerHeight = 24f
          Spacers.spacer(composer, c_2.e(c_2.d(modifier, 1.0f), spacerHeight))
          // align comes from ColumnScope, so the modifier is built inside the scope to center the
          // image horizontally.
          val imageModifier = with(scope) { modifier.align(Alignment.CenterHorizontally) }
          PainterImage.image(
            PainterResources.painter(2131231159, 0, composer),
            StringResources.string(composer, Release.R.string.support_comm_create_new_account_title),
            imageModifier,
            null,
            null,
            0.0f,
            null,
            composer,
            0,
            120,
          )
          val titleModifier = a_2.n(modifier, 0.0f, 16f, 1)
          val title = StringResources.string(composer, 2131887048)
          // One-slot argument array, filled later with a resource string and formatted into the
          // field label.
          val formatArgs = arrayOfNulls<Any>(1)
          TextComponents.headline(title, titleModifier, 0L, null, 0, 0, null, null, null, composer, 48, 1020)
          TextComponents.body(
            StringResources.string(composer, Release.R.string.support_comm_create_new_account_title),
            null,
            0L,
            null,
            0,
            0,
            null,
            null,
            null,
            composer,
            0,
            1022,
          )
          Spacers.spacer(composer, c_2.e(c_2.d(modifier, 1.0f), spacerHeight))
          // Focus manager is read from the composition so the Done handler can clear focus before
          // submitting.
          val focusManager = composer.consume(LocalFocusManager)
          formatArgs[0] = StringResources.string(composer, 2131886244)
          // Label is formatted from a resource pattern with the one argument set just above.
          val label = StringResources.format(2131887049, formatArgs, composer)
          val state = textState
          val value = state.value
          val keyboardOptions =
            KeyboardOptions(capitalization = KeyboardCapitalization.None, imeAction = ImeAction.Done)
          // The Done handler is rebuilt when the focus manager instance or onAction changes, or on
          // first composition, so it holds the current ones.
          val focusChanged = composer.changedInstance(focusManager)
          val callback = onAction
          val invalid = focusChanged or composer.changed(callback)
          var submitAction = composer.rememberedValue()
          if (invalid || submitAction === Composer.Empty) {
            // Index 0 makes the handler submit any non-empty text; an empty field only loses
            // focus.
            submitAction = KeyboardSubmitAction(0, state, callback, focusManager)
            composer.updateRememberedValue(submitAction)
          }
          // Only onDone is given, so other IME actions get no handler here.
          val keyboardActions = KeyboardActions(onDone = submitAction as (KeyboardActionScope) -> Unit)
          var valueSetter = composer.rememberedValue()
          // The text writer is created once, on first composition, and reused after that; it only
          // checks for an empty slot.
          if (valueSetter === Composer.Empty) {
            valueSetter = StateSetter(state, 29)
            composer.updateRememberedValue(valueSetter)
          }
          TextFieldComponents.textField(
            label,
            value,
            valueSetter as (String) -> Unit,
            null,
            null,
            keyboardOptions,
            keyboardActions,
            false,
            false,
            null,
            null,
            null,
            false,
            null,
            null,
            composer,
            196992,
            0,
            32664,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }

      1 -> {
        var changed = flags
        // Same change-state fill-in and skip check as the free-text branch.
        if ((changed and 6) == 0) {
          changed = changed or if (composer.changed(scope)) 4 else 2
        }
        if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
          val modifier = Modifier
          val spacerHeight = 24f
          Spacers.spacer(composer, c_2.e(c_2.d(modifier, 1.0f), spacerHeight))
          val imageModifier = with(scope) { modifier.align(Alignment.CenterHorizontally) }
          PainterImage.image(
            PainterResources.painter(2131231160, 0, composer),
            StringResources.string(composer, Release.R.string.support_comm_create_new_account_title),
            imageModifier,
            null,
            null,
            0.0f,
            null,
            composer,
            0,
            120,
          )
          val titleModifier = a_2.n(modifier, 0.0f, 16f, 1)
          TextComponents.headline(
            StringResources.string(composer, Release.R.string.support_comm_rename_username_title),
            titleModifier,
            0L,
            null,
            0,
            0,
            null,
            null,
            null,
            composer,
            48,
            1020,
          )
          TextComponents.body(
            StringResources.string(composer, Release.R.string.support_comm_rename_username_description),
            null,
            0L,
            null,
            0,
            0,
            null,
            null,
            null,
            composer,
            0,
            1022,
          )
          Spacers.spacer(composer, c_2.e(c_2.d(modifier, 1.0f), spacerHeight))
          // Reuses the remembered FocusRequester when the slot holds one; otherwise
          // FocusRequesterFactory builds it from the composer.
          val rememberedRequester = composer.rememberedValue()
          val focusRequester =
            (if (rememberedRequester === Composer.Empty) {
              FocusRequesterFactory.create(composer)
            } else {
              rememberedRequester
            }) as FocusRequester
          val focusManager = composer.consume(LocalFocusManager)
          // Column-scoped align centers the code field horizontally.
          val fieldModifier = with(scope) { c_2.t(modifier, 3).align(Alignment.CenterHorizontally) }
          val state = textState
          val value = state.value
          // Number-password keyboard with a Done key; Done triggers the handler built below.
          val keyboardOptions =
            KeyboardOptions(keyboardType = KeyboardType.NumberPassword, imeAction = ImeAction.Done)
          val focusChanged = composer.changedInstance(focusManager)
          val callback = onAction
          val invalid = focusChanged or composer.changed(callback)
          var submitAction = composer.rememberedValue()
          if (invalid || submitAction === Composer.Empty) {
            // Index 1 makes the handler submit only exactly four characters: "1234" goes to
            // onAction, "12" only clears focus.
            submitAction = KeyboardSubmitAction(1, state, callback, focusManager)
            composer.updateRememberedValue(submitAction)
          }
          val keyboardActions = KeyboardActions(onDone = submitAction as (KeyboardActionScope) -> Unit)
          // Created once and reused, like the writer in the free-text branch.
          var valueWriter = composer.rememberedValue()
          if (valueWriter === Composer.Empty) {
            valueWriter = StateWriter(state, 1)
            composer.updateRememberedValue(valueWriter)
          }
          DigitInputField.field(
            value,
            valueWriter as (String) -> Unit,
            fieldModifier,
            false,
            false,
            keyboardOptions,
            keyboardActions,
            focusRequester,
            composer,
            102236592,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }

      2 -> {
        // This branch never reads scope, so its change state is not computed and only the caller's
        // flags decide whether it runs.
        if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
          val largeSpacing = 24f
          val modifier = Modifier
          TextComponents.headline(
            L0_2.k(largeSpacing, 2131887114, composer, composer, modifier),
            null,
            0L,
            null,
            0,
            0,
            null,
            null,
            null,
            composer,
            0,
            1022,
          )
          val smallSpacing = 16f
          TextComponents.body(
            L0_2.k(smallSpacing, 2131887112, composer, composer, modifier),
            null,
            0L,
            null,
            0,
            0,
            null,
            null,
            null,
            composer,
            0,
            1022,
          )
          Spacers.spacer(composer, c_2.e(modifier, largeSpacing))
          val callback = onAction
          // The surface's content is a remembered composable lambda wrapping
          // SupportSectionContent, which gets the same textState and onAction as this column.
          SurfaceContainers.surface(
            ComposableLambdas.remember(1362780980, SupportSectionContent(textState, callback, 1), composer),
            composer,
            6,
          )
          Spacers.spacer(composer, c_2.e(modifier, smallSpacing))

          // Row layout node holding the hint text and the text button.
          val verticalAlignment = Alignment.CenterVertically
          // Items in the row are spaced 2.dp apart and centered vertically.
          val measurePolicy = RowPolicies.measurePolicy(Arrangement.spacedBy(2.dp), verticalAlignment, composer, 54)
          // Key hash, composition locals and materialized modifier are captured before the node
          // starts, then written onto it below.
          val keyHash = composer.compoundKeyHash
          val locals = composer.currentCompositionLocalMap
          val rowModifier = composer.materializeModifier(modifier)
          val factory = ComposeUiNode.Constructor
          // A new layout node is created while inserting; on recomposition the existing node is
          // reused instead.
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(factory)
          } else {
            composer.useNode()
          }
          NodeUpdater.set(composer, ComposeUiNode.SetMeasurePolicy, measurePolicy)
          NodeUpdater.set(composer, ComposeUiNode.SetResolvedCompositionLocals, locals)
          val setKeyHash = ComposeUiNode.SetCompositeKeyHash
          // The key hash is written on insert or when it differs from the remembered value, so an
          // unchanged hash causes no update.
          if (composer.inserting || composer.rememberedValue() != keyHash) {
            HashCombiner.combine(keyHash, composer, keyHash, setKeyHash)
          }
          NodeUpdater.set(composer, ComposeUiNode.SetModifier, rowModifier)
          val hint = StringResources.string(composer, 2131887113)
          // Hint text takes the theme's text color from ThemeColors.
          TextComponents.body(hint, null, ThemeColors.textColor(composer), null, 0, 0, null, null, null, composer, 0, 1018)
          val buttonLabel = StringResources.string(composer, 2131886988)
          // Click handler is rebuilt only when onAction changes or on first composition; otherwise
          // the remembered CallbackInvoker is reused.
          val callbackChanged = composer.changed(callback)
          var clickAction = composer.rememberedValue()
          if (callbackChanged || clickAction === Composer.Empty) {
            clickAction = CallbackInvoker(callback, 19)
            composer.updateRememberedValue(clickAction)
          }
          TextButtonComponents.textButton(
            buttonLabel,
            clickAction as () -> Unit,
            null,
            false,
            null,
            null,
            false,
            false,
            null,
            false,
            composer,
            0,
            1020,
          )
          L0_2.x(modifier, smallSpacing, composer, true)
        } else {
          composer.skipToGroupEnd()
        }
      }

      else -> {
        // Like the help branch, this one never reads scope, so only the caller's flags decide
        // whether it runs.
        if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
          // One menu item per BusinessStructure entry, in declaration order; the remembered slots
          // repeat for each entry, so the entry count fixes the slot layout.
          for (entry in BusinessStructure.entries) {
            val itemModifier = c_2.d(Modifier, 1.0f)
            val label = ComposableLambdas.remember(-896433872, OptionLabel(entry, 10), composer)
            val callback = onAction
            // Selection handler is rebuilt when onAction or this entry's ordinal changes, so each
            // item keeps a handler bound to its own entry and textState.
            val invalid = composer.changed(callback) or composer.changed(entry.ordinal)
            var selectAction = composer.rememberedValue()
            if (invalid || selectAction === Composer.Empty) {
              selectAction = SelectionAction(callback, entry, textState, 23)
              composer.updateRememberedValue(selectAction)
            }
            MenuItems.item(label, selectAction as () -> Unit, itemModifier, false, null, null, composer, 390, 504)
          }
        } else {
          composer.skipToGroupEnd()
        }
      }
    }
  }
}
