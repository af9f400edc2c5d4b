package M0

import androidx.compose.ui.Modifier

/**
 * Compose's Modifier.Companion (the empty Modifier) under its shrunk name: decompiled composer code
 * reads it as M0.p_2.b, or uses M0.p_2 itself as the empty Modifier (table row M0.p_2 of
 * build/shortened-names.tsv). @JvmField keeps b a static field for the Java callers.
 */
object p_2 : Modifier by Modifier {
    @JvmField val b: Modifier = Modifier
}
