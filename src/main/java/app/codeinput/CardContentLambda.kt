package app.codeinput

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import app.callbacks.ValueCallback
import app.design.AppText
import app.design.SelectionToggle
import app.modifiers.thenIf
import app.theme.AppThemeColors
import app.widgets.backgroundColor

/**
 * Card content: a row with a selection toggle followed by its label.
 */
class CardContentLambda(
    @JvmField val enabled: Boolean,
    @JvmField val checked: Boolean,
    @JvmField val onCheckedChange: Function1<*, *>,
    @JvmField val label: String,
) : (g0.w_2, Composer, Int) -> Unit {

    /**
     * The card scope parameter is not read. Only enabled, checked, the callback and the label
     * shape the output.
     */
    override fun invoke(
        cardScope: g0.w_2,
        composer: Composer,
        changed: Int,
    ) {
        // Skips only when the masked flags equal exactly 16. Any other combination recomposes the
        // row.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val mutedColor = AppThemeColors.mutedColor(composer)
            val spacing = 16f
            val modifier = Modifier
            val padded = a_2.l(modifier, spacing)
            val enabled = this.enabled
            // Disabled cards get the muted background
            val rowModifier = thenIf(padded, !enabled, backgroundColor(modifier, mutedColor), modifier)
            val alignment = Alignment.CenterVertically
            val measurePolicy = rowMeasurePolicy(Arrangement.Start, alignment, composer, 48)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materializeModifier(rowModifier)
            val factory = ComposeUiNode.Constructor
            // Opens the row node, which endNode closes after the label. The toggle, spacing and
            // text are its children in that order.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash)
                composer.apply(keyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            val toggleModifier = c_2.l(modifier, 24f)
            val callback = this.onCheckedChange
            // The wrapper around onCheckedChange is rebuilt whenever a different callback instance
            // arrives. Otherwise the remembered one is reused.
            val callbackChanged = composer.changed(callback)
            var remembered = composer.rememberedValue()
            if (callbackChanged || remembered === Composer.Empty) {
                remembered = ValueCallback(callback, 23)
                composer.updateRememberedValue(remembered)
            }
            val onToggle = remembered as Function1<*, *>
            // enabled is passed through, so a disabled card also disables its toggle.
            SelectionToggle(checked, onToggle, toggleModifier, enabled, 0L, composer, 384, 16)
            g0.c_2.c(composer, c_2.p(modifier, spacing))
            val textAlign = H1.k_2(5)
            AppText(label, null, 0L, textAlign, 0, 0, null, null, null, null, composer, 0, 1014)
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
