/*
 * Hosts a caller-supplied WebView inside Compose and offers a small bit-field helper.
 * PersonaWebView reuses the given WebView instead of creating one, loads personaUrl from the
 * update callback, and when isPcSite is true hides the page with zero alpha and shows a progress
 * indicator over it.
 */
package app.ui2

import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.material3.CircularProgressIndicator

abstract class PersonaWebScreen() {
    @Suppress("UNUSED_PARAMETER")
    constructor(ignored: Int) : this()

    companion object {
        @Composable
        @JvmStatic
        fun PersonaWebView(
            personaUrl: String,
            isPcSite: Boolean,
            webView: WebView,
            modifier: Modifier
        ) {
            Box(modifier = modifier) {
                AndroidView(
                    factory = { webView },
                    modifier = Modifier.alpha(if (isPcSite) 0f else 1f),
                    update = { view ->
                        view.loadUrl(personaUrl)
                    }
                )

                if (isPcSite) {
                    CircularProgressIndicator()
                }
            }
        }

        // Reads the 5-bit field that starts at the given bit offset.
        @JvmStatic
        fun extractFiveBits(value: Int, shift: Int): Int = value shr shift and 0x1f
    }
}
