/*
 * Holds either a navigation icon call or a notice row, picked by kind when invoked with a composer
 * and changed flags. The first constructor sets kind 0 and stores a modifier and a click callback.
 * The second sets kind 1 and stores the notice content and a visibility state. Both keep color,
 * and it is passed to whichever body runs. Kind 0 forwards to NavigationIcons.navigationIcon. Kind
 * 1 emits a row with a tinted icon, a spacer and text, then passes the state's current Boolean
 * together with enter and exit specs to a further call inside that row.
 */
package app.ui.animated

import A0.*
import app.wallet.ui2.AnimationSpecs
import components.IconViews
import app.ui2.PainterResources
import app.ui2.StringResources
import graphics.TintColorFilter
import graphics.TransformOrigins
import navigation.NavigationIcons
import node.NodeSetters
import nodes.CompositeKeys
import notice.NoticeContent
import runtime.MutableValueState
import runtime.RuntimeFunctions
import runtime.UiComposer
import runtime.UiComposerImpl
import runtime.ValueState
import transition.EnterSpec
import transition.ExitSpec
import transition.ScaleSpec
import transition.TransitionDefaults
import transition.TransitionSpecData
import typography.FontWeights
import androidx.compose.ui.Alignment.Companion as Alignments
import ui.ModifierMaterializer
import ui.UiModifier
import ui.UiModifierRoot
import uilayout.Arrangements
import uilayout.RowPolicies
import uilayout.Spacers
import widgets.TextViews

/**
 * Composable body shared by two call sites; [kind] selects which one runs.
 */
class AnimatedVisibilityContent : (Any?, Any?) -> Any? {
    /**
     * Set to 0 by the first constructor and 1 by the second. invoke treats any value other than 0
     * as the notice row.
     */
    @JvmField val kind: Int
    /**
     * A UiModifier for kind 0 or NoticeContent for kind 1.
     */
    @JvmField val first: Any?
    @JvmField val color: Long
    /**
     * Click callback for kind 0, visibility state for kind 1.
     */
    @JvmField val second: Any?

    constructor(modifier: UiModifier, color: Long, onClick: () -> Any?, variant: Int) {
        // variant is not stored, so it has no effect on what invoke draws.
        kind = 0
        first = modifier
        this.color = color
        second = onClick
    }

    constructor(content: NoticeContent, color: Long, visible: MutableValueState<*>) {
        kind = 1
        first = content
        this.color = color
        second = visible
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?, o1: Any?): Any? {
        when (kind) {
            0 -> {
                val modifier = first as UiModifier
                val onClick = second as () -> Unit
                val composer = o as UiComposer
                // Flags are built from the constant 1; o1 is not read in this branch.
                val flags = RuntimeFunctions.updateChangedFlags(1)
                NavigationIcons.navigationIcon(modifier, this.color, onClick, composer, flags)
                return Unit
            }
            else -> {
                val content = first as NoticeContent
                val visible: ValueState<*> = second as MutableValueState<*>
                val composer = o as UiComposer
                val changed = o1 as Int
                // Same skip test as the other inline bodies. changed = 2 passes (0, false) to
                // shouldExecute, and any other value of the low two bits passes parametersChanged
                // as true.
                val parametersChanged = (changed and 3) != 2
                val skipFlag = changed and 1
                val composerImpl = composer as UiComposerImpl
                if (composerImpl.shouldExecute(skipFlag, parametersChanged)) {
                    val spacing = 8f
                    val base = UiModifierRoot.base
                    val rowModifier = androidx.compose.animation.b_2.a(
                        androidx.compose.foundation.layout.a_2.m(base, 16f, spacing),
                        null, 3
                    )
                    val verticalAlignment = Alignments.centerVertically
                    val rowPolicy = RowPolicies.rowPolicy(Arrangements.center, verticalAlignment, composerImpl, 54)
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(composerImpl, rowModifier)
                    val factory = NodeSetters.nodeFactory
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    RuntimeFunctions.setNodeValue(composerImpl, NodeSetters.setMeasurePolicy, rowPolicy)
                    RuntimeFunctions.setNodeValue(composerImpl, NodeSetters.setLocalMap, localMap)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        CompositeKeys.update(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    RuntimeFunctions.setNodeValue(composerImpl, NodeSetters.setModifier, materialized)
                    // The stored color is both the icon's TintColorFilter color and the text
                    // color, so the two always match.
                    val color = this.color
                    IconViews.icon(
                        PainterResources.painterResource(content.iconRes, 0, composerImpl),
                        null, null, null, null, 0f, TintColorFilter(color, 5), composerImpl, 48, 60
                    )
                    Spacers.spacer(composerImpl, androidx.compose.foundation.layout.c_2.p(base, spacing))
                    TextViews.styledText(
                        StringResources.stringResource(composerImpl, content.textRes), null, color, null, 0, 0,
                        FontWeights.emphasis, null, null, composerImpl, 1572864, 954
                    )
                    // A null or non-Boolean value in the state makes this cast throw.
                    val isVisible = visible.value as Boolean
                    val defaultSpec = TransitionDefaults.defaultSpec
                    // Enter uses a scale spec on a spring built from 400 and 5, exit a scale spec
                    // on a tween built from 75. Both scale around the default transform origin.
                    val springSpec = AnimationSpecs.spring(400f, 5, null)
                    val origin = TransformOrigins.defaultOrigin
                    val enter = EnterSpec(TransitionSpecData(null, null, null, ScaleSpec(origin, springSpec), null, 55))
                    val tweenSpec = AnimationSpecs.tween(75, 0, null, 6)
                    androidx.compose.animation.a_2.d(
                        isVisible, null, enter,
                        ExitSpec(TransitionSpecData(null, null, null, ScaleSpec(origin, tweenSpec), null, 55)),
                        null, composerImpl, 1600518
                    )
                    // Closes the row node opened above, so the icon, spacer, text and the
                    // transition call are all emitted inside it.
                    composerImpl.endGroup(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
