package app.ui3

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The small progress indicator (buttons' loading state, sized by the caller) in the compiled call
 * form of the decompiled composables: (modifier, composer, changed bits).
 */
object p4_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun a(modifier: Modifier, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { CircularProgressIndicator(modifier = modifier) }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
