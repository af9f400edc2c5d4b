package app.ui2

import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.alleria.account.connectedaccounts.impl.connectedaccounts.ConnectedAccountsLambda2
import com.alleria.account.core.impl.workplaces.WorkplaceComposeLambda
import com.alleria.disputes.impl.disputecenter.DisputeCenterViewState
import com.alleria.disputes.impl.disputecenter.PageFinishedWebViewClient
import app.ui.content.ComposeLambda
import app.rewards.history.SwitchedScreenLambda
import app.map.ContentLambda
import app.ui.layout.ElevatedSurface
import app.ui.layout.TintedSurface

@Composable
fun DisputeCenterContent(
    viewState: DisputeCenterViewState,
    actionHandler: (Any?) -> Unit,
) {
    val client = PageFinishedWebViewClient(actionHandler, 0)
    // Remembered without keys, so one factory is kept for the life of this composition.
    val factory = remember {
        ConnectedAccountsLambda2(8)
    }
    val webView: WebView = BrushFactory.createWebView(null, client, null, factory)
    ElevatedSurface(
        reason = WorkplaceComposeLambda(2, viewState, webView),
        enabled = false,
        onEvent = ContentLambda(actionHandler, 27),
        onRefresh = SwitchedScreenLambda(viewState, 14),
    )
}

@Composable
fun DisputeCloseButton(onCloseClicked: () -> Unit) {
    TintedSurface(
        icon = ComposeLambda(7, onCloseClicked)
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
