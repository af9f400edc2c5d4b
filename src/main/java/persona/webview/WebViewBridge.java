/*
 * Contract for a WebView bridge covering camera permission checks, image selection with its
 * file-path callback and camera photo path, Persona URL handling, and cancel notices. Every method
 * carries @JavascriptInterface, which on Android makes it callable from page scripts once an
 * implementation is registered through addJavascriptInterface.
 */
package persona.webview;

import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;

import r6.BaseBridge;

public interface WebViewBridge extends BaseBridge {
    /**
     * Takes two Function0<Unit> callbacks, so PermissionRequestAction instances can be passed as
     * either one.
     */
    @JavascriptInterface
    void checkAndRequestCameraPermission(kotlin.jvm.functions.Function0<kotlin.Unit> onGranted, kotlin.jvm.functions.Function0<kotlin.Unit> onDenied);

    @JavascriptInterface
    String getCameraPhotoPath();

    @JavascriptInterface
    ValueCallback<Uri[]> getFilePathCallback();

    @JavascriptInterface
    void onCancelWithErrorShown();

    /**
     * Receives the picker intent, the callback that will take the chosen Uris, and a path string
     * together.
     */
    @JavascriptInterface
    void onLaunchImageSelection(Intent intent, ValueCallback<Uri[]> valueCallback, String path);

    @JavascriptInterface
    void onPermissionRequestCanceled();

    @JavascriptInterface
    void onProcessPersonaUrl(WebResourceRequest webResourceRequest);

    @JavascriptInterface
    void setCameraPhotoPath(String path);

    @JavascriptInterface
    void setFilePathCallback(ValueCallback<Uri[]> valueCallback);
}
