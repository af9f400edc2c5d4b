package app.ui4

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat

class ActionAccessibilityDelegate(
	val description: String,
	val kind:        Int
): AccessibilityDelegateCompat() {
	override fun onInitializeAccessibilityNodeInfo(
		host: View,
		info: AccessibilityNodeInfoCompat
	) {
		// Kind 0 gets a labelled click action (id 16, ACTION_CLICK); every other kind passes the
		// description on as the role description.
		when(kind) {
			
			// click action
			0 -> {
				super.onInitializeAccessibilityNodeInfo(host, info)
				info.roleDescription = null
				info.addAction(AccessibilityActionCompat(16, description))
			}
			
			else -> {
				super.onInitializeAccessibilityNodeInfo(host, info)
				info.roleDescription = description
			}
		}
	}
}
