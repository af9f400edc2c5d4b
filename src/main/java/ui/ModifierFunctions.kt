package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex

/** Modifier steps in the compiled form decompiled callers use (app/comparison). */
object ModifierFunctions {
    /** modifier.zIndex(zIndex). */
    fun zIndex(modifier: Modifier, zIndex: Float): Modifier = modifier.zIndex(zIndex)

    /** The modifier with its composed parts resolved in [composer] (Composer.materializeModifier, through the M0.a_2 shim). */
    fun materialize(composer: Composer, modifier: Modifier): Modifier = M0.a_2.c(composer, modifier)
}
