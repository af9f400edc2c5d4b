package app.terms;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.functions.Function1;

import android.util.Log;

public final class TermsWebViewClient extends WebViewClient {
    public final Function1 onEvent;
    public final boolean ignorePageFinished;
    /**
     * True from the first main-frame error until the next onPageStarted.
     */
    private boolean mainFrameFailed;

    public TermsWebViewClient(Function1 onEvent, boolean ignorePageFinished) {
        this.onEvent = onEvent;
        this.ignorePageFinished = ignorePageFinished;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        this.mainFrameFailed = false;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (!this.ignorePageFinished && !this.mainFrameFailed) {
            this.onEvent.invoke(PageFinished.INSTANCE);
        }
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Errors for subresources such as images or scripts are dropped, so they neither fail the
        // page nor block PageFinished.
        if (request != null && request.isForMainFrame()) {
            // Missing error details appear as null in the log line.
            String str = "Received an error while loading the main frame of the terms page. " + (error != null ? Integer.valueOf(error.getErrorCode()) : null) + " " + (error != null ? error.getDescription() : null);
            Log.d("TermsWebViewClient", str);
            this.mainFrameFailed = true;
            this.onEvent.invoke(PageLoadFailed.INSTANCE);
        }
    }

    @Override
    public final void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        if (request != null && request.isForMainFrame()) {
            // An HTTP status such as 404 on the main frame counts as a failure, so PageFinished is
            // withheld for that load.
            String str = "Received an HTTP error while loading the main frame of the terms page. " + (errorResponse != null ? Integer.valueOf(errorResponse.getStatusCode()) : null) + " " + (errorResponse != null ? errorResponse.getReasonPhrase() : null);
            Log.d("TermsWebViewClient", str);
            this.mainFrameFailed = true;
            this.onEvent.invoke(PageLoadFailed.INSTANCE);
        }
    }
}
