package app.ui4

import android.view.View
import app.viewparent.b_2
import t2.d_2
import t2.e_2

class ActionAccessibilityDelegate(
	val description: String,
	val kind:        Int
): b_2() {
	override fun d(
		host: View,
		info: e_2
	) {
		// Kind 0 gets a labelled action with id 16; every other kind passes the description to
		// info.i.
		when(kind) {
			
			// click action
			0 -> {
				super.d(host, info)
				info.i(null)
				info.b(d_2(16, description))
			}
			
			else -> {
				super.d(host, info)
				info.i(description)
			}
		}
	}
}
