/*
 * Wraps a WebView PermissionRequest in a no-argument callback that settles the request when
 * invoked. It returns Unit, so it fits parameters typed Function0<Unit>, like the callbacks of
 * checkAndRequestCameraPermission.
 */
package persona.webview;

import android.webkit.PermissionRequest;

import kotlin.Unit;

public final class PermissionRequestAction implements kotlin.jvm.functions.Function0<Unit> {
    public final PermissionRequest request;
    public final int kind;

    public PermissionRequestAction(PermissionRequest request, int kind) {
        this.kind = kind;
        this.request = request;
    }

    // Kind 0 grants every requested resource; any other kind denies the request.
    @Override
    public final Unit invoke() {
        switch (kind) {
            case 0:
                PermissionRequest request = this.request;
                // Grants exactly the resources the page asked for, as reported by getResources.
                request.grant(request.getResources());
                break;
            default:
                this.request.deny();
                break;
        }
        return Unit.INSTANCE;
    }
}
