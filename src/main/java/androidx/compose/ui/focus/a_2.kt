package androidx.compose.ui.focus

import androidx.compose.ui.Modifier

/** Not a library class: the R8 name the merged composables call for Modifier.onFocusChanged. */
object a_2 {
    /** modifier.onFocusChanged(onChanged). */
    @JvmStatic
    fun c(modifier: Modifier, onChanged: (Any?) -> Unit): Modifier = modifier.onFocusChanged { onChanged(it) }
}
