package w0

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/**
 * Material 3's Icon in the compiled call form of the decompiled composables (composer, changed bits,
 * defaults mask last: 4 = modifier not given, 8 = tint not given). Hands on to the library composable.
 */
object d0_2 {
    /** Icon(painter, contentDescription, modifier, tint). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Color, composer: Composer, changed: Int, defaults: Int) {
        val m = if (defaults and 4 != 0) Modifier else modifier ?: Modifier
        val content: @Composable () -> Unit = {
            if (defaults and 8 != 0) Icon(painter, contentDescription, m) else Icon(painter, contentDescription, m, tint)
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
