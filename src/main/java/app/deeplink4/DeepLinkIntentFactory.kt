package app.deeplink4

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.deeplink.api.DeepLinkDispatcher
import com.alleria.deeplink.impl.DeepLinkDispatchActivity

internal class DeepLinkIntentFactory : DeepLinkDispatcher {
	override fun createIntent(context: Context, uriString: String, shortcutId: String?): Intent {
		return Intent(context, DeepLinkDispatchActivity::class.java).apply {
			data = Uri.parse(uriString)
			// The key must match the "shortcut_id" read by DeepLinkDispatchActivity.getDeeplinkValue. A null
			// shortcutId is still put as an extra.
			putExtra("shortcut_id", shortcutId)
		}
	}
}
