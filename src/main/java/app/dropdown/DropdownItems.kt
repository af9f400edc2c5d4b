package app.dropdown

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * A dropdown menu entry in the compiled form app/citysearch ScreenContentLambda calls: the entry's
 * text content (a (Composer, Int) -> Unit), its tap, then modifier, enabled, leading and trailing
 * icon, the composer, the changed bits and the defaults mask (bit 4: modifier, 8: enabled not given).
 */
object DropdownItems {
    @Suppress("UNCHECKED_CAST")
    fun item(
        content: Any,
        onClick: () -> Unit,
        modifier: Modifier?,
        enabled: Boolean,
        leadingIcon: Any?,
        trailingIcon: Any?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val text = content as @Composable () -> Unit
        val m = if (defaults and 4 != 0) Modifier else modifier ?: Modifier
        val on = if (defaults and 8 != 0) true else enabled
        val entry: @Composable () -> Unit = { DropdownMenuItem(text = text, onClick = onClick, modifier = m, enabled = on) }
        (entry as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
