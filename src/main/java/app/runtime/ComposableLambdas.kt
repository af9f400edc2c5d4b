@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * The composable-lambda wrapper the merged composables of app/citysearch build with the caller's
 * composer (a compiled `composableLambda(composer, key, true, block)`): hands on to Compose's own.
 */
object ComposableLambdas {
    /** A tracked composable lambda for [block] (a (Composer, Int) -> Unit), remembered under [key]. */
    fun composableLambda(key: Int, block: Any, composer: Composer): ComposableLambda =
        androidx.compose.runtime.internal.composableLambda(composer, key, true, block)
}
