package app.ui2

import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.ui.res.stringResource
import com.alleria.uberprocard.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.alleria.account.connectedaccounts.impl.connectedaccounts.ConnectedAccountsLambda2
import com.alleria.disputes.impl.disputecenter.DisputeCenterViewState
import com.alleria.disputes.impl.disputecenter.PageFinishedWebViewClient
import app.ui.layout.TintedSurface

/**
 * The dispute center web page: the web view shows [DisputeCenterViewState.url] once it is known,
 * and reports each finished page load (PageLoaded) to [actionHandler]. A spinner covers it while
 * the view state is loading.
 */
@Composable
fun DisputeCenterContent(
    viewState: DisputeCenterViewState,
    actionHandler: (Any?) -> Unit,
) {
    val client = remember(actionHandler) { PageFinishedWebViewClient({ actionHandler(it) }) }
    // Remembered without keys, so one factory is kept for the life of this composition.
    val factory = remember {
        ConnectedAccountsLambda2(8)
    }
    val webView: WebView = rememberWebView(null, client, null) { factory(it) }
    Box(Modifier.fillMaxSize()) {
        val url = viewState.url
        if (url != null) {
            // Loaded once per url, so a recomposition does not send the page back to its start.
            LaunchedEffect(webView, url) { webView.loadUrl(url) }
            AndroidView(factory = { webView }, modifier = Modifier.fillMaxSize())
        }
        if (viewState.isLoading) {
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
    }
}

@Composable
fun DisputeCloseButton(onCloseClicked: () -> Unit) {
    TintedSurface(
        content = {
            IconButton(onClick = onCloseClicked) {
                Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.close))
            }
        }
    )
}

// Adds the packed offset `stop`, scaled by `r`, to the packed offset `start`.
fun lerpPackedOffset(start: Long, stop: Long, r: Float): Long {
    // The x float bits sit in the upper 32 bits and y in the lower; toInt keeps only the lower 32.
    val xStart = Float.fromBits((start shr 32).toInt())
    val xStop  = Float.fromBits((stop  shr 32).toInt())
    val yStart = Float.fromBits((start shr 0).toInt())
    val yStop  = Float.fromBits((stop  shr 0).toInt())
    // For example, start (1, 2), stop (10, 20) and r 0.5 give (6, 12).
    val xNew   = xStop * r + xStart
    val yNew   = yStop * r + yStart
    // The mask is needed because a negative float's raw bits sign-extend in toLong and would
    // overwrite x.
    return (xNew.toRawBits().toLong() shl 32) or
           (yNew.toRawBits().toLong() and 0xffffffff)
}
