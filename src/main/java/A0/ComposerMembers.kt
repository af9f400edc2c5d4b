@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")

package A0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope

// The Composer as the shrunk build names it, with its members under their shrunk names (table rows
// A0.m, A0.t_2 and "A0.t_2 (members)" of build/shortened-names.tsv), so that decompiled composer code
// keeps its lines: a Kotlin file adds `import A0.*` (or the names it calls) and its calls reach the real
// androidx.compose.runtime.Composer API. ComposerImpl is internal, so A0.t_2 is the Composer interface.

/** The Composer parameter type of decompiled composables. */
typealias m = Composer

/** The cast target of decompiled composer code (ComposerImpl in the shrunk build). */
typealias t_2 = Composer

/** startRestartGroup(key) */
inline fun Composer.W(key: Int): Composer = startRestartGroup(key)

/** startReplaceGroup(key) */
inline fun Composer.U(key: Int) = startReplaceGroup(key)

/** endRestartGroup(): the scope to hand the restart block to, null when the group is not restartable. */
inline fun Composer.s(): ScopeUpdateScope? = endRestartGroup()

/** end(isNode): endNode() for a node group, endReplaceGroup() otherwise. */
inline fun Composer.q(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/**
 * Whether the body runs: runtime 1.7.6 has no shouldExecute, so this is the compiler's
 * `parametersChanged || !skipping` (the shrunk call passes the flag bit first).
 */
inline fun Composer.L(@Suppress("UNUSED_PARAMETER") flags: Int, parametersChanged: Boolean): Boolean =
    parametersChanged || !skipping

/**
 * shouldExecute as decompiled code calls it with real names (runtime 1.7.6 has none): in both argument
 * orders it is `parametersChanged || !skipping`.
 */
inline fun Composer.shouldExecute(@Suppress("UNUSED_PARAMETER") flags: Int, parametersChanged: Boolean): Boolean =
    parametersChanged || !skipping

/** The other argument order of [shouldExecute] (the compiler's own: parametersChanged, flags). */
inline fun Composer.shouldExecute(parametersChanged: Boolean, @Suppress("UNUSED_PARAMETER") flags: Int): Boolean =
    parametersChanged || !skipping

/** end(isNode) under its real (private) name: endNode() for a node group, endReplaceGroup() otherwise. */
inline fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/** skipToGroupEnd() */
inline fun Composer.O() = skipToGroupEnd()

/** inserting */
inline val Composer.O: Boolean get() = inserting

/** compoundKeyHash */
inline val Composer.P: Int get() = compoundKeyHash

/** currentCompositionLocalMap */
inline fun Composer.n(): CompositionLocalMap = currentCompositionLocalMap

/** startReusableNode() */
inline fun Composer.Y() = startReusableNode()

/** createNode(factory) */
inline fun <T> Composer.m(noinline factory: () -> T) = createNode(factory)

/** useNode() */
inline fun Composer.i0() = useNode()

/** rememberedValue() */
inline fun Composer.I(): Any? = rememberedValue()

/** updateRememberedValue(value) */
inline fun Composer.f0(value: Any?) = updateRememberedValue(value)

/** changed(value) */
inline fun Composer.j(value: Any?): Boolean = changed(value)

/** changedInstance(value) */
inline fun Composer.h(value: Any?): Boolean = changedInstance(value)

/** changed(Boolean) */
inline fun Composer.i(value: Boolean): Boolean = changed(value)

/** changed(Int) */
inline fun Composer.f(value: Int): Boolean = changed(value)

/** changed(Long) */
inline fun Composer.g(value: Long): Boolean = changed(value)

/** changed(Float) */
inline fun Composer.e(value: Float): Boolean = changed(value)

/** consume(local) */
inline fun <T> Composer.l(local: CompositionLocal<T>): T = consume(local)

/** startDefaults() */
inline fun Composer.Q() = startDefaults()

/** defaultsInvalid */
inline fun Composer.x(): Boolean = defaultsInvalid

/** endDefaults() */
inline fun Composer.r() = endDefaults()

/** skipping */
inline fun Composer.y(): Boolean = skipping

/**
 * The restart block of a scope (`scope.d = block` in the shrunk build): setting it hands the block
 * to updateScope. The scope does not give the block back, so reading it gives null.
 */
var ScopeUpdateScope.d: Any?
    get() = null
    set(block) {
        updateScope(block as (Composer, Int) -> Unit)
    }
