/*
 * A card body that shows either the terms error content or a web view for the URL, with a centered
 * progress indicator over it while loading. It is a class implementing a composable function type,
 * so its constructor values fix what each invocation draws.
 */
package app.terms

import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.Alignment

/**
 * Card body showing either the error view or the web view, with a loading indicator on top.
 */
class WebViewCardContent(
    val showError: Boolean,
    val errorAction: () -> Unit,
    val webView: WebView,
    val url: String,
    val showProgress: Boolean,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        Box(modifier = Modifier.fillMaxSize()) {
            if (showError) {
                TermsErrorContent { errorAction() }
            } else {
                WebViewContent(
                    view = webView,
                    url = url,
                    isLoading = showProgress,
                )
            }
            // The indicator is drawn after the Box's other child, so it sits on top, and it also
            // covers the error content whenever both flags are true.
            if (showProgress) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        }
    }
}
