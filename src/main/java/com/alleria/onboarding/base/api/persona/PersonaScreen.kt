/*
 * Shows the Persona inquiry in a web view once the view state has a URI, and a centred spinner
 * whenever it is loading. The AndroidView factory builds the web view once. That web view sends
 * two events back to the bridge: the redirect to PersonaViewModel.REDIRECT_URL and each finished
 * page load.
 */
package com.alleria.onboarding.base.api.persona

import android.annotation.SuppressLint
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.onboarding.persona.PersonaViewModel
import app.onboarding.persona.PersonaViewState
import persona.webview.PersonaChromeClient
import persona.webview.WebViewBridge

/**
 * The Persona inquiry in a web view: the page at [viewState]'s URI, with the bridge as its script
 * interface ("Android"), the camera and file choosers of [PersonaChromeClient], and Persona's final
 * redirect handed to the bridge instead of being loaded. A spinner shows while loading.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun renderPersona(viewState: PersonaViewState, webViewBridge: WebViewBridge) {
    Box(Modifier.fillMaxSize().safeDrawingPadding()) {
        val uri = viewState.uriString
        // Without a URI no web view exists, and only the spinner may show.
        if (uri != null) {
            // The factory runs only when the view is first created, so a later change of URI does
            // not reload the page.
            AndroidView(
                modifier = Modifier.fillMaxSize(),
                factory = { context ->
                    WebView(context).apply {
                        settings.javaScriptEnabled = true
                        settings.domStorageEnabled = true
                        settings.mediaPlaybackRequiresUserGesture = false
                        addJavascriptInterface(webViewBridge, "Android")
                        webViewClient = object : WebViewClient() {
                            // Returning true for a URL with the redirect prefix stops the web view
                            // from loading it; every other URL loads normally.
                            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                                val isRedirect = request.url.toString().startsWith(PersonaViewModel.REDIRECT_URL)
                                if (isRedirect) webViewBridge.onProcessPersonaUrl(request)
                                return isRedirect
                            }

                            // Runs after every finished page, so the loader is hidden after each
                            // navigation.
                            override fun onPageFinished(view: WebView, url: String?) {
                                webViewBridge.hideLoader()
                            }
                        }
                        (webViewBridge as? PersonaFragment)?.let { webChromeClient = PersonaChromeClient(it) }
                        loadUrl(uri)
                    }
                },
            )
        }
        // The spinner is drawn after the web view in the Box, so it sits on top of it.
        if (viewState.isLoading) {
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
    }
}
