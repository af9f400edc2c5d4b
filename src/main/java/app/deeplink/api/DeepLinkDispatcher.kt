package app.deeplink.api

import android.content.Context
import android.content.Intent

/**
 * Turns a deep link into the Intent that opens it in the app. Callers start the returned Intent
 * themselves; [shortcutId] is set when the link comes from a launcher shortcut.
 */
interface DeepLinkDispatcher {
    fun createIntent(context: Context, uriString: String, shortcutId: String? = null): Intent
}
