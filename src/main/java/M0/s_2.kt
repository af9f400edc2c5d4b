package M0

/** Compose's Modifier, under its shrunk name (parameter types of the decompiled composables). */
typealias s_2 = androidx.compose.ui.Modifier
