package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs [body] with the caller's [composer], for design-system members called in their compiled
 * form (explicit composer, changed flags and defaults mask): the body is a composable lambda,
 * invoked as (Composer, Int). It is always composed (flag 1: no skipping).
 */
fun renderComposed(composer: Composer, body: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (body as (Composer, Int) -> Unit).invoke(composer, 1)
}

/** Parameter [index] of a compiled call: its default when the defaults mask has that bit set. */
fun <T> argOrDefault(defaults: Int, index: Int, given: T, default: T): T =
    if (defaults and (1 shl index) != 0) default else given

/** Composes a slot lambda given in compiled form (a (Composer, Int) function, e.g. ComposableLambda). */
@Composable
fun ComposedSlot(slot: Any?) {
    @Suppress("UNCHECKED_CAST")
    (slot as? (Composer, Int) -> Any?)?.invoke(androidx.compose.runtime.currentComposer, 1)
}
