/*
 * Turns WebView callbacks into callbacks and flag changes on a ConversationExtensionView, and
 * starts card widgets once their pages finish. VelveLorWebViewClient takes over valid main-frame
 * navigations and hands them to q.onUrlLoading. Errors call q.onLoadingError and set w, which
 * stops onPageFinished from forwarding the title or firing q.onPageLoaded. The card clients start
 * their widgets only when the values they need are non-null. PersonaWebViewClient sends errors and
 * matching URLs to its fragment.
 */
package app.velvelor

import android.graphics.Bitmap
import android.webkit.URLUtil
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import account.actions.BillPayGuideViewState
import account.model.FlowType
import app.setpin.SetPinViewState
import app.ui2.WidgetScreens
import com.alleria.onboarding.base.api.persona.PersonaFragment
import com.alleria.wallet.card.impl.cardcontrols.CardControlsViewState
import java.util.regex.Pattern
import zendesk.ui.android.conversation.conversationextension.ConversationExtensionView

internal class VelveLorWebViewClient(private val view: ConversationExtensionView) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)

        // Clears the loaded flag when a new navigation was started by this client.
        if (!this.view.x || this.view.y) {
            // When x is already false this assignment changes nothing, so x is in effect cleared
            // only while y is true; onPageFinished tests the same condition.
            this.view.x = false
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val uri = request?.url
        // A null request, a null URL, or a URL that URLUtil rejects gives false, and the call
        // falls through to the default handling.
        val success = uri != null && URLUtil.isValidUrl(uri.toString())
        if (request?.isForMainFrame == true && success) {
            this.view.y = true
            this.view.m()
            val currentUri = request.url
            if (currentUri != null) {
                this.view.q.onUrlLoading.invoke(currentUri.toString())
            }
            // Returning true cancels the WebView's own load; the URL goes to q.onUrlLoading after
            // y is set and m is called.
            return true
        }
        return super.shouldOverrideUrlLoading(view, request)
    }

    @Suppress("OVERRIDE_DEPRECATION", "DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean =
        if (url != null && URLUtil.isValidUrl(url)) {
            this.view.y = true
            this.view.m()
            if (url != null) {
                this.view.q.onUrlLoading.invoke(url)
            }
            true
        } else {
            super.shouldOverrideUrlLoading(view, url)
        }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        // Only main-frame HTTP errors count, so a failing subresource leaves w unset and the page
        // can still be reported as loaded.
        if (request?.isForMainFrame == true) {
            this.view.q.onLoadingError.invoke()
            this.view.w = true
        }
        super.onReceivedHttpError(view, request, errorResponse)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // This branch runs only at full progress and while w is still false, so any recorded error
        // suppresses both the title and the loaded callback.
        if (view != null && view.progress == 100 && !this.view.w) {
            // The title is only forwarded when it is not just the page's URL.
            val currentUrl = view.url?.let { webViewUrl ->
                Pattern.compile("^https?://").matcher(webViewUrl).replaceFirst("")
            }
            if (view.title != currentUrl && view.title != view.url) {
                this.view.q.onTitleChanged.invoke(view.title)
            }
            if (!this.view.x || this.view.y) {
                this.view.q.onPageLoaded.invoke()
                // Once x is set, a later finish without y does not fire q.onPageLoaded again.
                this.view.x = true
            }
        }
    }

    @Suppress("OVERRIDE_DEPRECATION", "DEPRECATION")
    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?,
    ) {
        // This overload has no request, so every error is reported regardless of frame.
        this.view.q.onLoadingError.invoke()
        this.view.w = true
        super.onReceivedError(view, errorCode, description, failingUrl)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        if (request?.isForMainFrame == true) {
            this.view.q.onLoadingError.invoke()
            this.view.w = true
        }
        super.onReceivedError(view, request, error)
    }
}

internal class CardControlsWebViewClient(private val viewState: CardControlsViewState) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        val token = viewState.token
        val cardId = viewState.cardId
        val appInfo = viewState.appInfo
        // Both the token and the card id must be non-null; otherwise no widget is initialized.
        if (token != null && cardId != null) {
            WidgetScreens.initializeWidget(view, token, cardId, FlowType.CARD, viewState.widgetConfig, appInfo)
        }
    }
}

internal class BillPayGuideWebViewClient(private val viewState: BillPayGuideViewState) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        val token = viewState.token
        // The card id comes from the source's current card, so when there is no current card the
        // widget is skipped.
        val cardId = viewState.cardSource.currentCard()?.id
        if (token != null && cardId != null) {
            WidgetScreens.initializeWidget(view, token, cardId, FlowType.CARD, viewState.widgetConfig, viewState.appInfo)
        }
    }
}

internal class SetPinWebViewClient(private val viewState: SetPinViewState) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        val token = viewState.token
        val appInfo = viewState.appInfo
        val widgetConfig = viewState.widgetConfig
        // Unlike the other card clients, this one also requires appInfo and widgetConfig, and it
        // uses the SET_PIN flow type.
        if (token != null && appInfo != null && widgetConfig != null) {
            WidgetScreens.initializeWidget(view, token, viewState.card.id, FlowType.SET_PIN, widgetConfig, appInfo)
        }
    }
}

internal class PersonaWebViewClient(private val fragment: PersonaFragment) : WebViewClient() {

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        if (request?.isForMainFrame == true) {
            // Subframe errors are ignored, and super is not called for any error.
            fragment.onCancelWithErrorShown()
        }
    }

    // Navigations back to the app's own site are handed to the fragment instead of being loaded.
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url?.toString()
        // Only URLs beginning with this fixed prefix go to the fragment; returning true keeps the
        // WebView from loading them.
        if (request != null && url != null && url.startsWith("https://wallet.example")) {
            fragment.onProcessPersonaUrl(request)
            return true
        }
        // Returning false lets the WebView load every other URL itself, including when the request
        // is null.
        return false
    }
}
