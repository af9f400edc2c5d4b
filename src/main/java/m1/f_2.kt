package m1

/** Compose's accessibility manager (LocalAccessibilityManager's type), under its shrunk name. */
typealias f_2 = androidx.compose.ui.platform.AccessibilityManager
