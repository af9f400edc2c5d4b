/*
 * Callback pair reporting a web-view-to-PDF result: the produced File on success, or the Exception
 * on failure.
 */
package app.pdf;

import java.io.File;

public interface WebViewPdfCallback {
    void onWebViewToPdfError(Exception exc);
    void onWebViewToPdfSuccess(File file);
}
