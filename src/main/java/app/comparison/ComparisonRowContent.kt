/*
 * Renders one comparison row as a Compose column with three parts: optional leading content, a bar
 * whose form depends on the cell state, and then either a row holding the label text and two
 * option labels or the text alone. It calls the Compose runtime directly. Each layout node is
 * opened with startReusableNode, given its measure policy, locals, key hash and modifier, and
 * closed with end(true). Branch choices sit inside replace groups that are closed with end(false).
 * Objects that lambdas and policies need are kept in remembered slots and rebuilt only when their
 * inputs change.
 */
package app.comparison

import A0.*
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.fragment.app.ResourceHelper
import androidx.compose.runtime.Composer
import app.branch.flow.ComposerConstants
import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.runtime.MutableState
import app.branch.flow.NodeUpdater
import app.config.ThemeColors
import draw.StopIndicatorLambda
import extensions.ClipModifiers
import foundation.Arrangements
import foundation.Boxes
import foundation.ColumnPolicies
import foundation.ConstraintsBoxScope
import foundation.RowPolicies
import foundation.Spacers
import graphics.ColorValue
import graphics.GraphicsShapes
import graphics.LinearGradientBrush
import helpers.CompositionHelpers
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import material.ColorTokens
import material.ProgressDefaults
import material.ProgressIndicators
import measure.MeasurePolicy
import node.UiNodeSetters
import shape.RoundedCorners
import tokens.ProgressTokens
import androidx.compose.ui.Alignment.Companion as Alignments
import ui.EmptyModifier
import ui.ModifierFunctions
import unit.Constraints

/**
 * Runs as the content of a constraints-aware box. fraction is read as a percentage for the
 * gradient bar width and is also passed to the progress lambda, the measure policy and the text
 * composable.
 */
internal class ComparisonRowContent(
    private val leadingContent: Function2<Composer, Int, Unit>?,
    private val cellValue: ConfettiEventState,
    private val fraction: Float,
    private val text: String?,
    private val iconRes: Int,
    private val enabled: Boolean,
    private val firstOption: TerminusText?,
    private val secondOption: TerminusText?,
    private val firstChecked: MutableState<Boolean>,
    private val secondChecked: MutableState<Boolean>,
) : Function3<ConstraintsBoxScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    override fun invoke(columnScope: ConstraintsBoxScope, composer: Composer, changed: Int) {
        val rectangleShape = GraphicsShapes.rectangle
        var flags = changed
        // Bits 1 and 2 of changed describe columnScope. When the caller left both clear, the
        // composer compares the scope itself and records 4 if it changed or 2 if it did not.
        if ((flags and 6) == 0) {
            flags = flags or if ((composer as ComposerImpl).changed(columnScope)) 4 else 2
        }
        val composerImpl = composer as ComposerImpl
        // The body runs when shouldExecute says so for the force bit and the masked change bits.
        // Otherwise skipToGroupEnd keeps the previously emitted output.
        if (composerImpl.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
            // Read once from the scope's constraints and reused in two places: as an input key of
            // the remembered measure policy and as an argument to ComparisonTableText.
            val maxWidth = Constraints.maxWidth(columnScope.constraints)

            // Column node
            val columnPolicy = ColumnPolicies.column(Arrangements.top, Alignments.start, composerImpl, 0)
            val columnKeyHash = composerImpl.compoundKeyHash
            val columnLocals = composerImpl.currentCompositionLocalMap()
            val modifier = EmptyModifier
            val columnModifier = ModifierFunctions.materialize(composerImpl, modifier)
            val nodeConstructor = UiNodeSetters.constructor
            // When not inserting, the node already in this slot is reused. The setters below run
            // between this call and the matching end(true) at the end of the body.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
            NodeUpdater.set(composerImpl, setMeasurePolicy, columnPolicy)
            val setLocalMap = UiNodeSetters.setLocalMap
            NodeUpdater.set(composerImpl, setLocalMap, columnLocals)
            val setKeyHash = UiNodeSetters.setKeyHash
            // The key hash is written only on first insertion or when the remembered hash differs,
            // so an unchanged node skips the update.
            if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                CompositionHelpers.updateKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            val setModifier = UiNodeSetters.setModifier
            NodeUpdater.set(composerImpl, setModifier, columnModifier)

            // Each branch opens a replace group with its own key, so switching between null and
            // non-null content replaces the group instead of mismatching slots.
            val content = leadingContent
            if (content == null) {
                composerImpl.startReplaceGroup(1289014012)
                composerImpl.end(false)
            } else {
                composerImpl.startReplaceGroup(1289014013)
                content.invoke(composerImpl, 0)
                // A spacer of 8 separates the leading content from the bar below it.
                ResourceHelper.verticalSpacer(modifier, 8, composerImpl, false)
            }

            val value = cellValue
            val empty = ComposerConstants.empty
            // Only CardOrderState and AccountTypeState are handled. Any other ConfettiEventState
            // reaches noBranchMatched, which throws.
            if (value is CardOrderState) {
                composerImpl.startReplaceGroup(1289235818)
                val spacing = 8f
                // The track is clipped to rounded corners of 8, filled with the color token,
                // padded 16 on each side, and sized to full width at the progress token height.
                val clipped = ClipModifiers.clip(modifier, RoundedCorners.shape(spacing))
                val trackGap = ProgressDefaults.trackGap
                val trackHeight = ProgressTokens.height
                val track = clipped.background(ColorTokens.color(composerImpl, 32), rectangleShape)
                val padding = 16f
                val trackModifier = track.padding(horizontal = padding).fillMaxWidth(1.0f).height(trackHeight)

                // Box node holding the gradient bar
                val boxPolicy = Boxes.measurePolicy(Alignments.topStart, false)
                val boxKeyHash = composerImpl.compoundKeyHash
                val boxLocals = composerImpl.currentCompositionLocalMap()
                val boxModifier = ModifierFunctions.materialize(composerImpl, trackModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdater.set(composerImpl, setMeasurePolicy, boxPolicy)
                NodeUpdater.set(composerImpl, setLocalMap, boxLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
                    CompositionHelpers.updateKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                }
                NodeUpdater.set(composerImpl, setModifier, boxModifier)

                // The bar inside the box uses the track's padding and height but only part of its
                // width.
                val barModifier = modifier.padding(horizontal = padding).height(trackHeight)
                val colors = listOf(ColorValue(value.startColor), ColorValue(value.endColor))
                // Horizontal gradient from (0, 0) to (+Infinity, 0), packed as offsets.
                val gradientStart =
                    (0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)
                // Each offset packs x's float bits into the high 32 bits and y's into the low 32.
                // An end x of +Infinity makes the brush stretch the startColor to endColor fade
                // across the whole bar.
                val gradientEnd =
                    (Float.POSITIVE_INFINITY.toRawBits().toLong() shl 32) or
                        (0.0f.toRawBits().toLong() and 0xffffffffL)
                // fraction is treated as a percentage: for example, 40f becomes
                // fillMaxWidth(0.4f), so the gradient covers 40% of the padded width.
                Boxes.box(
                    barModifier
                        .background(LinearGradientBrush(colors, null, gradientStart, gradientEnd))
                        .fillMaxWidth(fraction / 100.0f),
                    composerImpl,
                    0,
                )
                // end(true) closes the box node. The spacer of 8 follows it, then end(false)
                // closes the CardOrderState replace group.
                composerImpl.end(true)
                Spacers.spacer(composerImpl, modifier.height(spacing))
                composerImpl.end(false)
            } else {
                if (value !is AccountTypeState) {
                    throw ResourceHelper.noBranchMatched(composerImpl, -96960366, false)
                }
                composerImpl.startReplaceGroup(1290359289)
                // The progress lambda is rebuilt when fraction changes or the slot is still empty.
                // Otherwise the remembered instance is passed again.
                val fractionChanged = composerImpl.changed(fraction)
                var progress = composerImpl.rememberedValue()
                if (fractionChanged || progress === empty) {
                    progress = ProgressLambda(0, fraction)
                    composerImpl.updateRememberedValue(progress)
                }
                val progressModifier = ClipModifiers.clip(
                    modifier
                        .background(ThemeColors.progressTrack(composerImpl), rectangleShape)
                        .fillMaxWidth(1.0f)
                        .padding(horizontal = 16f),
                    RoundedCorners.shape(8f),
                )
                val color = value.color
                val trackColor = ThemeColors.progressTrack(composerImpl)
                // changedInstance compares by identity, so a new AccountTypeState object rebuilds
                // the stop indicator even if its fields are equal.
                val valueChanged = composerImpl.changedInstance(value)
                var stopIndicator = composerImpl.rememberedValue()
                if (valueChanged || stopIndicator === empty) {
                    stopIndicator = StopIndicatorLambda(value, 20)
                    composerImpl.updateRememberedValue(stopIndicator)
                }
                // The slot table stores the remembered values as Any, so they are cast back to the
                // function types the indicator takes.
                ProgressIndicators.linear(
                    progress as Function0<Float>,
                    progressModifier,
                    color,
                    trackColor,
                    1,
                    0.0f,
                    stopIndicator as Function1<Any, Unit>,
                    composerImpl,
                    0,
                )
                ResourceHelper.verticalSpacer(modifier, 2, composerImpl, false)
            }

            val label = text
            val icon = iconRes
            // With a label, a row holds a custom layout of the text and up to two option labels.
            // Without one, only the text composable runs.
            if (label != null) {
                composerImpl.startReplaceGroup(1291498384)

                // Row node
                val rowPolicy = RowPolicies.row(Arrangements.start, Alignments.top, composerImpl, 0)
                val rowKeyHash = composerImpl.compoundKeyHash
                val rowLocals = composerImpl.currentCompositionLocalMap()
                val rowModifier = ModifierFunctions.materialize(composerImpl, modifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdater.set(composerImpl, setMeasurePolicy, rowPolicy)
                NodeUpdater.set(composerImpl, setLocalMap, rowLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                    CompositionHelpers.updateKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                NodeUpdater.set(composerImpl, setModifier, rowModifier)

                // The Boolean or does not short-circuit, so both changed calls run and record
                // their slots on every pass. The policy is rebuilt only when fraction or maxWidth
                // changes, and it keeps the MutableState objects it was created with.
                val policyChanged = composerImpl.changed(fraction) or composerImpl.changed(maxWidth)
                var policy = composerImpl.rememberedValue()
                val first = firstChecked
                val second = secondChecked
                if (policyChanged || policy === empty) {
                    policy = TerminusMeasurePolicy(fraction, maxWidth, first, second)
                    composerImpl.updateRememberedValue(policy)
                }
                // The remembered slot holds Any, so the policy is cast before being set on the
                // layout node.
                val layoutPolicy = policy as MeasurePolicy

                // Layout node measured by the remembered policy
                val layoutKeyHash = composerImpl.compoundKeyHash
                val layoutLocals = composerImpl.currentCompositionLocalMap()
                val layoutModifier = ModifierFunctions.materialize(composerImpl, modifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdater.set(composerImpl, setMeasurePolicy, layoutPolicy)
                NodeUpdater.set(composerImpl, setLocalMap, layoutLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != layoutKeyHash) {
                    CompositionHelpers.updateKeyHash(layoutKeyHash, composerImpl, layoutKeyHash, setKeyHash)
                }
                NodeUpdater.set(composerImpl, setModifier, layoutModifier)

                // The text is the first child measured by the custom policy, followed by the first
                // and second option labels when present.
                ComparisonTableText(icon, fraction, maxWidth, label, enabled, composerImpl, 0, 0)
                val firstLabel = firstOption
                if (firstLabel == null) {
                    composerImpl.startReplaceGroup(1522702396)
                } else {
                    composerImpl.startReplaceGroup(1522702397)
                    // first.value is read during composition, so a change to it recomposes this
                    // label. The third argument is true here and false for the second option.
                    TerminusLabel(firstLabel, first.value, true, composerImpl, 384)
                }
                // Closes whichever replace group the branch above opened. The null branch emits
                // nothing inside it.
                composerImpl.end(false)
                val secondLabel = secondOption
                if (secondLabel == null) {
                    composerImpl.startReplaceGroup(1523029725)
                } else {
                    composerImpl.startReplaceGroup(1523029726)
                    TerminusLabel(secondLabel, second.value, false, composerImpl, 384)
                }
                composerImpl.end(false)
                // These close, in order, the layout node, the row node and the label replace group
                // opened before the row.
                composerImpl.end(true)
                composerImpl.end(true)
                composerImpl.end(false)
            } else {
                composerImpl.startReplaceGroup(1295282864)
                // Without a label, the text composable gets null text and false for enabled,
                // whatever the enabled property holds.
                ComparisonTableText(icon, fraction, maxWidth, null, false, composerImpl, 0, 24)
                composerImpl.end(false)
            }
            // Closes the column node opened at the top of the body.
            composerImpl.end(true)
        } else {
            composerImpl.skipToGroupEnd()
        }
    }
}
