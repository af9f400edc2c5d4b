package app.ui2

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.ui.components.renderComposed

/** A toggle, as the merged lambdas call it in compiled form. */
object Toggle {
    /** A switch, off at first; each change is handed to [onAction] as the new checked value. */
    fun Content(onAction: (Any?) -> Any?, composer: Composer, changed: Int) {
        renderComposed(composer) {
            val checked = remember { mutableStateOf(false) }
            Switch(checked = checked.value, onCheckedChange = {
                checked.value = it
                onAction(it)
            })
        }
    }
}
