package ui

import androidx.compose.ui.Modifier

/** The empty Modifier (Modifier's companion) under the name decompiled callers use; [instance] is the same. */
object EmptyModifier : Modifier by Modifier {
    val instance: Modifier
        get() = Modifier
}
