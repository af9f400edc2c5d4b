package app.comparison

import androidx.compose.ui.layout.layoutId
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.runtime.MutableState
import constraints.CompositionSource
import constraints.ConstraintLayoutScope
import constraints.LayoutScope
import kotlin.jvm.functions.Function3
import node.ValueRef
import ui.EmptyModifier
import ui.ModifierFunctions

internal class DotIndicatorContent(
    private val resultState: MutableState<Unit>,
    private val scope: LayoutScope,
    private val contentState: ValueRef,
    flags: Int,
    private val indicatorColor: Long,
    private val dotSize: Float,
    private val dotCount: Int,
    private val dotColor: Long
) : Function3<ConstraintLayoutScope, Composer, Int, Unit> {
    override fun invoke(p1: ConstraintLayoutScope, composer: Composer, changed: Int) {
        resultState.value = Unit
        // Moves Unknown to Content once; any later value is left as it is.
        if (contentState.value == CompositionSource.Unknown) {
            contentState.value = CompositionSource.Content
        }

        val composerImpl = composer as ComposerImpl
        composerImpl.startReplaceGroup(-2075780874)
        composerImpl.startReplaceGroup(1436691920)
        val outerModifier = EmptyModifier
        // zIndex 1 keeps the indicator above the dots even though it is emitted before them.
        val indicatorModifier =
            ModifierFunctions.zIndex(outerModifier.layoutId("indicatorDot"), 1.0f)

        TintedBox(dotSize, 384, indicatorColor, composerImpl, indicatorModifier)
        composerImpl.startReplaceGroup(-1616216854)
        // A dotCount of zero or less emits no dots. The ids dot0, dot1 and so on must match
        // DotRowConstraints.
        for (index in 0 until dotCount) {
            val dotModifier = outerModifier.layoutId("dot$index")
            ColoredBox(dotSize, 0, dotColor, composerImpl, dotModifier)
        }
        // These three ends close the three replace groups opened above, innermost first.
        composerImpl.end(false)
        composerImpl.end(false)
        composerImpl.end(false)
    }
}
