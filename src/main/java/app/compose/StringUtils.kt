package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * An R8 outline of decompiled composer code (app.ui.layout.ComposableWrapper): runs a layout node's
 * content and closes the group it sits in.
 */
object StringUtils {
    /** body(composer, changed), then endNode() when [isNode], else endReplaceGroup(). */
    @JvmStatic
    fun invokeContent(changed: Int, body: ComposableLambda, composer: Composer, isNode: Boolean) {
        body.invoke(composer, changed)
        if (isNode) composer.endNode() else composer.endReplaceGroup()
    }
}
