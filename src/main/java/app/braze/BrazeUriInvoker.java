/*
 * Defers one of ten uri-based calls behind a no-argument Kotlin function. The uri and kind are
 * fixed at construction, and invoke() forwards the uri to a static method on BrazeActionParser,
 * DefaultBrazeImageLoader, BrazeWebViewClient, BrazeImageUtils or UriAction and returns its
 * result. Kind 9 and any unlisted value share the UriAction branch.
 */
package app.braze;

import android.net.Uri;

import com.braze.images.DefaultBrazeImageLoader;
import com.braze.support.BrazeImageUtils;
import com.braze.ui.BrazeWebViewClient;
import com.braze.ui.actions.UriAction;
import com.braze.ui.actions.brazeactions.BrazeActionParser;

import kotlin.jvm.functions.Function0;

public final class BrazeUriInvoker implements Function0 {

    // Selects which Braze message invoke() builds for the uri.
    public final int kind;

    public BrazeUriInvoker(final Uri uri, final int kind) {
        this.kind = kind;
        this.uri = uri;
    }

    public final Uri uri;

    @Override
    public final Object invoke() {
        // Cases are grouped by owning class: 0 to 2 go to the parser, 3 to the image loader, 4 and
        // 5 to the web view client, and 6 to 8 to the image utils.
        switch (kind) {
            case 0: {
                return BrazeActionParser.g(uri);
            }
            case 1: {
                return BrazeActionParser.f(uri);
            }
            case 2: {
                return BrazeActionParser.i(uri);
            }
            case 3: {
                return DefaultBrazeImageLoader.g(uri);
            }
            case 4: {
                return BrazeWebViewClient.b(uri);
            }
            case 5: {
                return BrazeWebViewClient.g(uri);
            }
            case 6: {
                return BrazeImageUtils.k(uri);
            }
            case 7: {
                return BrazeImageUtils.c(uri);
            }
            case 8: {
                return BrazeImageUtils.i(uri);
            }
            default: {
                return UriAction.i(uri);
            }
        }
    }
}
