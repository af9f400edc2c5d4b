/*
 * Gives web videos a 1x1 ARGB_8888 bitmap as their default poster. It sends page console messages
 * to the Braze log and returns true to mark them handled.
 */
package app.braze.ui

import android.graphics.Bitmap
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import com.braze.support.BrazeLogger.brazelog

class BrazeWebChromeClient : WebChromeClient() {
    override fun getDefaultVideoPoster(): Bitmap {
        return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    }

    override fun onConsoleMessage(cm: ConsoleMessage): Boolean {
        brazelog { "WebView console message: ${cm.message()}" }
        return true
    }
}
