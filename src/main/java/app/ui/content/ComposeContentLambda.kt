/*
 * Implements a composable function value whose body is picked by kind on every call. Most kinds
 * pass onPrimary and onSecondary, with fresh change flags, to a screen or dialog composable. Kinds
 * 1, 3, 6 and 8 render a padded ActionButton. Kinds 4 and 9 build their layout nodes by hand,
 * following one protocol for each node: start a reusable node, create or reuse it depending on
 * whether the composer is inserting, set measure policy, locals, key hash and modifier, emit
 * children, then end the node. The two callbacks are fixed at construction.
 */
package app.ui.content

import A0.*
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.fragment.app.OutlinedText
import app.callbacks.ForwardingLambda
import app.checks.ComposeChecks
import app.composables.ComposableLambdas
import app.dialogs.renderDialog
import app.layout.LayoutSupport
import app.outlines.ComposeOutlines
import app.runtime.NodeUpdater
import app.tour.ConfirmDialogs
import app.ui.layout.ActionButton
import app.ui2.ConfirmationDialog
import app.ui2.DisconnectAccount
import app.ui2.PainterImage
import app.ui2.PainterResources
import app.ui2.ScrollSupport
import app.ui2.StringResources
import app.ui3.LocationComposables
import app.ui3.TextComponents
import app.userinfo.UserInfoScreen
import app.wallet.upgrade.AccountDetailsSheet
import com.alleria.wallet.valsavex.impl.education.ValsaVexEducationScreen

// Composable lambda bodies merged into one class; kind selects the body.
class ComposeContentLambda(
    @JvmField val kind: Int,
    @JvmField val onPrimary: () -> Unit,
    @JvmField val onSecondary: () -> Unit
) : (Composer, Int) -> Unit {

    /**
     * Drops its first argument and delegates the remaining three in the same order, so the result
     * behaves exactly like an instance built with the primary constructor.
     */
    constructor(ignored: Int, kind: Int, onPrimary: () -> Unit, onSecondary: () -> Unit) :
        this(kind, onPrimary, onSecondary)

    /**
     * The composer passes its changed bitmask here. Any kind outside 0 to 11 falls through to the
     * else branch, which shows UserInfoScreen.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Flags are derived from the constant 1 rather than from changed, so the bits this
                // lambda received are not forwarded to ContinueButton.
                val flags = updateChangedFlags(1)
                ContinueButton(onPrimary, onSecondary, composer, flags)
            }

            1 -> {
                // Two low bits equal to 2 mean the caller reports nothing changed. Any other
                // value, for example 0 or 3, marks the parameters as possibly changed, and the
                // body must run.
                val parametersChanged = (changed and 3) != 2
                // Only the lowest bit of changed is kept, and it is handed to shouldExecute
                // together with the change test.
                val flags = changed and 1
                val composerImpl = composer as ComposerImpl
                // When the composer decides not to run the body, the else branch skips to the end
                // of the group, so the content emitted earlier stays as it was.
                if (composerImpl.shouldExecute(flags, parametersChanged)) {
                    // No label is passed here; the button gets only the 16dp horizontal padding
                    // and both callbacks.
                    ActionButton(
                        Modifier.padding(horizontal = 16.dp),
                        null,
                        null,
                        onPrimary,
                        onSecondary,
                        null,
                        null,
                        composerImpl,
                        6,
                        102
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            2 -> {
                val flags = updateChangedFlags(1)
                // Follows the same pattern as kind 0: fixed flags, and the two callbacks go
                // straight to AccountDetailsSheet.
                AccountDetailsSheet(onPrimary, onSecondary, composer, flags)
            }

            3 -> {
                val parametersChanged = (changed and 3) != 2
                val flags = changed and 1
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(flags, parametersChanged)) {
                    // Unlike kinds 1 and 8, this button gets a label, read from string resources
                    // within the current composition.
                    ActionButton(
                        Modifier.padding(horizontal = 16.dp),
                        StringResources.stringResource(composerImpl, 2131886188),
                        null,
                        onPrimary,
                        onSecondary,
                        null,
                        null,
                        composerImpl,
                        6,
                        100
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            4 -> {
                val parametersChanged = (changed and 3) != 2
                val flags = changed and 1
                val composerImpl = composer as ComposerImpl
                // The confirmation dialog is hosted inside a hand-built Box node, which must be
                // closed by the end call after the dialog.
                if (composerImpl.shouldExecute(flags, parametersChanged)) {
                    // Box with 16dp padding hosting the confirmation dialog
                    val boxModifier = Modifier.padding(16.dp)
                    // The Box aligns its children to the top start, and the false argument keeps
                    // minimum constraints from being propagated to them.
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    // Key hash, locals and materialized modifier are computed before the node is
                    // started, then applied to it once it exists.
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = composerImpl.materializeModifier(boxModifier)
                    val constructor = ComposeUiNode.Constructor
                    composerImpl.startReusableNode()
                    // While inserting, a new node is created. Otherwise the existing node is
                    // reused, and only the setters below update it.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    NodeUpdater.set(composerImpl, ComposeUiNode.SetMeasurePolicy, measurePolicy)
                    NodeUpdater.set(composerImpl, ComposeUiNode.SetResolvedCompositionLocals, localMap)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written on insertion, or when the remembered value differs
                    // from the current hash, so an unchanged node is not rewritten.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        ComposeOutlines.setCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(composerImpl, ComposeUiNode.SetModifier, materialized)
                    // All four dialog strings are read from resources each time this branch runs.
                    val title = StringResources.stringResource(composerImpl, 2131886262)
                    val message = StringResources.stringResource(composerImpl, 2131886671)
                    val confirmText = StringResources.stringResource(composerImpl, 2131886673)
                    val dismissText = StringResources.stringResource(composerImpl, 2131886672)
                    val onConfirm = onPrimary
                    // The confirm wrapper is cached in the slot table. It is rebuilt only when
                    // onPrimary is a different instance or nothing was remembered yet, so
                    // recompositions with the same callback reuse one ForwardingLambda.
                    val confirmChanged = composerImpl.changedInstance(onConfirm)
                    var confirmCallback = composerImpl.rememberedValue()
                    val empty = Composer.Empty
                    if (confirmChanged || confirmCallback === empty) {
                        confirmCallback = ForwardingLambda(10, onConfirm)
                        composerImpl.updateRememberedValue(confirmCallback)
                    }
                    val confirmAction = confirmCallback as () -> Unit
                    val onDismiss = onSecondary
                    // The dismiss lookup uses the next remembered slot in the same way. The
                    // confirm and dismiss lookups must keep this order, because each
                    // rememberedValue call reads the following slot.
                    val dismissChanged = composerImpl.changedInstance(onDismiss)
                    var dismissCallback = composerImpl.rememberedValue()
                    if (dismissChanged || dismissCallback === empty) {
                        dismissCallback = ForwardingLambda(11, onDismiss)
                        composerImpl.updateRememberedValue(dismissCallback)
                    }
                    // The dialog receives the four strings and the two cached callbacks, and every
                    // remaining optional argument is left null or false.
                    ConfirmationDialog(
                        title,
                        message,
                        confirmText,
                        dismissText,
                        confirmAction,
                        dismissCallback as () -> Unit,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        false,
                        false,
                        composerImpl,
                        0,
                        16320
                    )
                    // Closes the Box node started above. Removing it would leave the node group
                    // unbalanced.
                    composerImpl.end(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            5 -> {
                // Unlike the other forwarding kinds, this one derives its flags from 7 rather than
                // 1.
                val flags = updateChangedFlags(7)
                renderDialog(onPrimary, onSecondary, composer, flags)
            }

            6 -> {
                val parametersChanged = (changed and 3) != 2
                val flags = changed and 1
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(flags, parametersChanged)) {
                    ActionButton(
                        Modifier.padding(horizontal = 16.dp),
                        StringResources.stringResource(composerImpl, 2131886579),
                        null,
                        onPrimary,
                        onSecondary,
                        null,
                        null,
                        composerImpl,
                        6,
                        100
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            7 -> {
                val flags = updateChangedFlags(1)
                ValsaVexEducationScreen(onPrimary, onSecondary, composer, flags)
            }

            8 -> {
                val parametersChanged = (changed and 3) != 2
                val flags = changed and 1
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(flags, parametersChanged)) {
                    ActionButton(
                        Modifier.padding(horizontal = 16.dp),
                        null,
                        null,
                        onPrimary,
                        onSecondary,
                        null,
                        null,
                        composerImpl,
                        6,
                        102
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            9 -> {
                val parametersChanged = (changed and 3) != 2
                val flags = changed and 1
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(flags, parametersChanged)) {
                    // Outer box filling the screen
                    val fill = Modifier.fillMaxSize()
                    // The full-size modifier is reused later as the base of the inner column. The
                    // outer box adds window insets padding on top of it.
                    val boxModifier = LayoutSupport.insetsPadding(fill)
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val boxKeyHash = composerImpl.compoundKeyHash
                    val boxLocals = composerImpl.currentCompositionLocalMap
                    val boxMaterialized = composerImpl.materializeModifier(boxModifier)
                    val constructor = ComposeUiNode.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    // Setter references are read into locals once and reused for the column and
                    // content nodes below.
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    NodeUpdater.set(composerImpl, setMeasurePolicy, boxPolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    NodeUpdater.set(composerImpl, setLocals, boxLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
                        ComposeOutlines.setCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    NodeUpdater.set(composerImpl, setModifier, boxMaterialized)

                    // Column with horizontal and bottom padding
                    val spacing = 16.dp
                    // The column fills the box and is inset 16dp on the left, right and bottom,
                    // with no top padding.
                    val columnModifier = fill.padding(horizontal = spacing).padding(bottom = spacing)
                    val arrangement = Arrangement.Top
                    val columnPolicy = columnMeasurePolicy(arrangement, Alignment.Start, composerImpl, 0)
                    val columnKeyHash = composerImpl.compoundKeyHash
                    val columnLocals = composerImpl.currentCompositionLocalMap
                    val columnMaterialized = composerImpl.materializeModifier(columnModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    NodeUpdater.set(composerImpl, setMeasurePolicy, columnPolicy)
                    NodeUpdater.set(composerImpl, setLocals, columnLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                        ComposeOutlines.setCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(composerImpl, setModifier, columnMaterialized)
                    // The header ActionButton receives only a slot lambda wrapping onSecondary,
                    // and every other argument is null.
                    ActionButton(
                        null,
                        null,
                        null,
                        null,
                        null,
                        ComposableLambdas.remember(1060187504, ComposeSlotLambda(25, onSecondary), composerImpl),
                        null,
                        composerImpl,
                        196608,
                        95
                    )

                    // Scrollable, weighted content column
                    val centered = Alignment.CenterHorizontally
                    val modifier = Modifier
                    val fullWidth = modifier.fillMaxWidth(1.0f)
                    // A weight of 1.0 always satisfies the greater-than-zero rule, so this throw
                    // is never reached.
                    if (!(1.0f > 0.0)) {
                        ComposeChecks.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // The content column takes full width and weight 1 with fill set. It therefore
                    // takes the height left beside the header and the bottom items, and it scrolls
                    // vertically when its children are taller.
                    val contentModifier = ScrollSupport.verticalScroll(
                        fullWidth.then(LayoutWeightElement(1.0f, true)),
                        ScrollSupport.rememberScrollState(0, 1, composerImpl),
                        true
                    )
                    // Children of the scrolling column are centered horizontally.
                    val contentPolicy = columnMeasurePolicy(arrangement, centered, composerImpl, 48)
                    val contentKeyHash = composerImpl.compoundKeyHash
                    val contentLocals = composerImpl.currentCompositionLocalMap
                    val contentMaterialized = composerImpl.materializeModifier(contentModifier)
                    // This is the third nested node: box, then padded column, then this scrolling
                    // column. Each needs its own end call.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    NodeUpdater.set(composerImpl, setMeasurePolicy, contentPolicy)
                    NodeUpdater.set(composerImpl, setLocals, contentLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != contentKeyHash) {
                        ComposeOutlines.setCompositeKeyHash(contentKeyHash, composerImpl, contentKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(composerImpl, setModifier, contentMaterialized)
                    // An 88dp spacer pushes the image and texts down from the top of the scrolling
                    // area.
                    LayoutSupport.spacer(composerImpl, modifier.height(88.dp))
                    PainterImage(
                        PainterResources.painterResource(2131231183, 0, composerImpl),
                        null,
                        null,
                        null,
                        null,
                        0.0f,
                        null,
                        composerImpl,
                        48,
                        124
                    )
                    // The first text is given 24dp spacing, while the two link texts below use the
                    // shared 16dp value.
                    TextComponents.SecondaryText(
                        OutlinedText.spacedString(24.dp, 2131887007, composerImpl, composerImpl, modifier),
                        null, 0L, null, 0, 0, null, null, null, composerImpl, 0, 1022
                    )
                    TextComponents.LinkText(
                        OutlinedText.spacedString(spacing, 2131887005, composerImpl, composerImpl, modifier),
                        null, 0L, null, 0, 0, null, null, null, composerImpl, 0, 1022
                    )
                    TextComponents.LinkText(
                        OutlinedText.spacedString(spacing, 2131887006, composerImpl, composerImpl, modifier),
                        null, 0L, null, 0, 0, null, null, null, composerImpl, 0, 1022
                    )
                    // Closes the scrolling column, so the spacer and ClickableBox that follow
                    // belong to the padded column and stay below the scroll area.
                    composerImpl.end(true)
                    LayoutSupport.spacer(composerImpl, modifier.height(spacing))
                    // onPrimary reaches only this bottom box, while onSecondary reaches only the
                    // header slot.
                    LocationComposables.ClickableBox(null, onPrimary, composerImpl, 0, 1)
                    // Closes the padded column, then the outer box. The three end calls match the
                    // three startReusableNode calls.
                    composerImpl.end(true)
                    composerImpl.end(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            10 -> {
                val flags = updateChangedFlags(1)
                DisconnectAccount(onPrimary, onSecondary, composer, flags)
            }

            11 -> {
                val flags = updateChangedFlags(1)
                // Forwards both callbacks to showConfirmDialog with the same fixed flags as kind
                // 0.
                ConfirmDialogs.showConfirmDialog(onPrimary, onSecondary, composer, flags)
            }

            else -> {
                val flags = updateChangedFlags(1)
                // Catches every unlisted kind, including negative values.
                UserInfoScreen(onPrimary, onSecondary, composer, flags)
            }
        }
    }
}
