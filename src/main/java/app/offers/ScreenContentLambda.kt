/*
 * Builds a composable body whose behavior depends on the mode it was created with. Mode 0 emits a
 * full-size column layout node that holds a padded action button and then the content for the
 * current state. Modes 1 and above forward content and onDismiss to one of two SsoButtonsKt
 * screens. In mode 0, the semantics block and the click handler are stored as remembered values in
 * the composer, so later recompositions reuse them rather than building new ones.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.offers

import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.a_2
import ui.semantics.ConnectedAccountsLambda
import androidx.compose.runtime.Composer as ComposeRouter
import androidx.compose.runtime.Composer.Companion as ComposeRouterCompanion
import androidx.compose.runtime.Composer as ComposeRouterImpl
import A0.c_2 as ComposeUtils
import app.zalrotec.ClickEventInvoker
import app.ui.column.Arrangements
import app.ui.column.ColumnPolicies
import app.ui.column.SizeModifiers
import app.ui.helpers.NodeHashHelper
import app.ui.layout.ActionButtons
import app.ui.modifier.Alignments
import app.ui.modifier.ComposedModifiers
import app.ui.modifier.ModifierCompanion
import app.ui.node.UiNodeSetters
import app.ui3.SsoButtonsKt
import ui.semantics.ClickableModifier

/**
 * Acts as a Compose lambda taking the composer and changed bits, and every branch passes the same
 * content and onDismiss onward.
 */
class ScreenContentLambda(
    val content: ContributionFrequencyMapping,
    val onDismiss: (Throwable) -> Unit,
    flags: Int,
    val mode: Int,
) : Function2<ComposeRouter, Int, Unit> {

    /**
     * Builds an instance with flags 0 and mode 0, which gives the column-building branch.
     */
    constructor(onDismiss: (Throwable) -> Unit, content: ContributionFrequencyMapping) : this(content, onDismiss, 0, 0)

    override fun invoke(composer: ComposeRouter, changed: Int) {
        when (mode) {
            0 -> {
                val composerImpl = composer as ComposeRouterImpl
                // When the check fails, skipToGroupEnd leaves the previous output in place. The
                // second argument is false only when the low two bits of changed are exactly 2;
                // for example, changed = 2 gives (2 and 3) == 2, while changed = 0 or 3 gives
                // true.
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Column node holding the padded action button and the state content.
                    val companion = ModifierCompanion.instance
                    val outerBox = SizeModifiers.fill(companion)
                    val measurePolicy = ColumnPolicies.measurePolicy(Arrangements.top, Alignments.start, composerImpl, 0)
                    // The key hash and local map are read before the node is started, so they
                    // describe this call site and not the new child.
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentLocalMap()
                    val materialized = ComposedModifiers.materialize(composerImpl, outerBox)
                    val factory = UiNodeSetters.factory
                    // The node must be created or reused before any setter runs, because the
                    // setters below write to the current node.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeUtils.applySetter(composerImpl, UiNodeSetters.setMeasurePolicy, measurePolicy)
                    ComposeUtils.applySetter(composerImpl, UiNodeSetters.setLocalMap, localMap)
                    val setKeyHash = UiNodeSetters.setKeyHash
                    // Writing the hash only on insert, or when it differs from the remembered one,
                    // avoids redundant updates on recomposition.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        NodeHashHelper.update(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    ComposeUtils.applySetter(composerImpl, UiNodeSetters.setModifier, materialized)
                    val modifier = a_2.n(companion, 16f, 0.0f, 2)
                    val empty = ComposeRouterCompanion.empty
                    // The empty sentinel appears only on the first pass, so the semantics lambda
                    // is built once and then read back from the remembered value.
                    var semanticsBlock = composerImpl.rememberedValue()
                    if (semanticsBlock == empty) {
                        semanticsBlock = ConnectedAccountsLambda(13)
                        composerImpl.updateRememberedValue(semanticsBlock)
                    }
                    val hoisted = ClickableModifier.applySemantics(modifier, false, semanticsBlock as Function1<*, *>)
                    val dismiss = onDismiss
                    // The click handler is rebuilt whenever onDismiss changes, so the button never
                    // calls an old callback; otherwise the remembered one is reused.
                    val dismissChanged = composerImpl.changed(dismiss)
                    var internalClick = composerImpl.rememberedValue()
                    if (dismissChanged || internalClick == empty) {
                        internalClick = ClickEventInvoker(dismiss, 1)
                        composerImpl.updateRememberedValue(internalClick)
                    }
                    ActionButtons.ActionButton(hoisted, null, null, null, internalClick as Function0<*>, null, null, composerImpl, 0, 110)
                    SsoButtonsKt.ContentForState(content, dismiss, composerImpl, 0)
                    // This closes the node opened by startReusableNode; the two calls must stay
                    // paired.
                    composerImpl.end(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            1 -> {
                // This branch and the else branch pass changed flags from
                // ComposeUtils.updateChangedFlags(1) instead of the incoming changed value.
                SsoButtonsKt.ViewStateScreen(content, onDismiss, composer, ComposeUtils.updateChangedFlags(1))
            }
            else -> {
                SsoButtonsKt.ContentForState(content, onDismiss, composer, ComposeUtils.updateChangedFlags(1))
            }
        }
    }

}
