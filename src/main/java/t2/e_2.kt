package t2

/** R8 name of AccessibilityNodeInfoCompat. */
typealias e_2 = androidx.core.view.accessibility.AccessibilityNodeInfoCompat
