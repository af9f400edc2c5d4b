package I0

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * A remembered composable lambda under its shrunk name (table rows I0.d_2 and "I0.d_2 (constructor)" of
 * build/shortened-names.tsv): the type is Compose's ComposableLambda (ComposableLambdaImpl is internal)
 * and I0.d_2(block, key, tracked), called like a constructor, is composableLambdaInstance(key, tracked, block).
 */
typealias d_2 = ComposableLambda

/** composableLambdaInstance(key, tracked, block): a composable lambda made outside composition. */
fun d_2(block: Any, key: Int, tracked: Boolean): ComposableLambda = composableLambdaInstance(key, tracked, block)
