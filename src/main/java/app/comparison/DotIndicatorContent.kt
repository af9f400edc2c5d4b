/*
 * Emits the children of a constraint layout: one tinted indicator box and a row of dots, each
 * tagged with a layoutId that DotRowConstraints refers to by the same strings. Each invocation
 * first writes Unit into resultState and moves contentState from Unknown to Content. It then
 * composes the boxes inside nested replace groups, which it closes in reverse order. Colors arrive
 * as packed Long values and are turned into Color through their unsigned bits.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.comparison

import androidx.compose.ui.layout.layoutId
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintLayoutScope as LayoutScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlin.jvm.functions.Function3
import ui.EmptyModifier
import ui.ModifierFunctions

internal class DotIndicatorContent(
    private val resultState: MutableState<Unit>,
    private val scope: LayoutScope,
    private val contentState: MutableState<Any?>,
    flags: Int,
    private val indicatorColor: Long,
    private val dotSize: Float,
    private val dotCount: Int,
    private val dotColor: Long
) : Function3<ConstraintLayoutScope, Composer, Int, Unit> {
    override fun invoke(p1: ConstraintLayoutScope, composer: Composer, changed: Int) {
        // The write happens on every invocation, before any content is composed. The Unknown check
        // means this code only ever moves contentState from Unknown to Content.
        resultState.value = Unit
        if (contentState.value == CompositionSource.Unknown) {
            contentState.value = CompositionSource.Content
        }

        val composerImpl = composer as ComposerImpl
        composerImpl.startReplaceGroup(-2075780874)
        composerImpl.startReplaceGroup(1436691920)
        val outerModifier = EmptyModifier
        // zIndex 1 draws the indicator above the dots, which keep the default zIndex.
        val indicatorModifier =
            ModifierFunctions.zIndex(outerModifier.layoutId("indicatorDot"), 1.0f)

        (@Composable { TintedBox(dotSize.dp, Color(indicatorColor.toULong()), indicatorModifier) } as (Composer, Int) -> Unit)(composerImpl, 384)
        composerImpl.startReplaceGroup(-1616216854)
        // Ids run from dot0 to one less than dotCount, so a count of 3 gives dot0, dot1 and dot2.
        // A count of zero or less emits no dots but still opens and closes the loop group.
        for (index in 0 until dotCount) {
            val dotModifier = outerModifier.layoutId("dot$index")
            (@Composable { ColoredBox(Color(dotColor.toULong()), dotSize.dp, dotModifier) } as (Composer, Int) -> Unit)(composerImpl, 0)
        }
        // The three end(false) calls close the loop group first, then the two groups opened at the
        // start of invoke.
        composerImpl.end(false)
        composerImpl.end(false)
        composerImpl.end(false)
    }
}

/** The compiled form's end of a group: end(true) closes a node, end(false) a replace group. */
private fun Composer.end(isNode: Boolean) {
    if (isNode) endNode() else endReplaceGroup()
}
