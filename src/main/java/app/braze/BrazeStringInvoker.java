/*
 * Wraps one string and a selector into a deferred, no-argument Kotlin function. invoke() passes
 * the string to one of thirty targets and returns whatever that target gives back. Most targets
 * are static methods on Braze SDK classes, and one builds text locally through StringFormatter.
 * Text and kind are final, so every call on the same object reaches the same target with the same
 * argument.
 */
package app.braze;

import app.util.StringFormatter;

import com.braze.Braze;
import com.braze.BrazeUser;
import com.braze.ui.actions.brazeactions.BrazeActionParser;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageWebViewClientListener;
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;
import com.braze.ui.inappmessage.views.InAppMessageBaseView;
import com.braze.ui.support.UriUtils;

import kotlin.jvm.functions.Function0;

public final class BrazeStringInvoker implements Function0 {

    // Selects which Braze message invoke() builds for the text.
    public final int kind;

    /**
     * Text comes first and kind last, the same order BrazeUriInvoker uses.
     */
    public BrazeStringInvoker(final String text, final int kind) {
        this.kind = kind;
        this.text = text;
    }

    public final String text;

    @Override
    public final Object invoke() {
        // Branch order is the only link between a kind value and its target, so inserting or
        // reordering cases changes what existing callers run without any compile error.
        switch (kind) {
            case 0: {
                return BrazeActionParser.h(text);
            }
            case 1: {
                return BrazeActionParser.d(text);
            }
            case 2: {
                return BrazeInAppMessageManager.Y(text);
            }
            case 3: {
                return DefaultInAppMessageWebViewClientListener.d(text);
            }
            case 4: {
                return DefaultInAppMessageWebViewClientListener.j(text);
            }
            case 5: {
                return DefaultInAppMessageWebViewClientListener.b(text);
            }
            case 6: {
                return BackgroundInAppMessagePreparer.d(text);
            }
            case 7: {
                return BackgroundInAppMessagePreparer.r(text);
            }
            case 8: {
                return BackgroundInAppMessagePreparer.i(text);
            }
            case 9: {
                return BackgroundInAppMessagePreparer.p(text);
            }
            case 10: {
                return BackgroundInAppMessagePreparer.l(text);
            }
            case 11: {
                return ((InAppMessageBaseView.Companion) null).a(text);
            }
            case 12: {
                // The only branch that does not delegate to an SDK class: StringFormatter.format
                // receives a fixed leading phrase, the text, and a fixed trailing phrase, in that
                // order.
                return StringFormatter.format("Unexpected exception while processing url ", text, ". Passing url back to WebView.");
            }
            case 13: {
                return UriUtils.a(text);
            }
            case 14: {
                // Kinds 14 through 27 all go to static Braze methods; kind 28 and the default go
                // to BrazeUser.
                return Braze.x1(text);
            }
            case 15: {
                return Braze.o0(text);
            }
            case 16: {
                return Braze.N(text);
            }
            case 17: {
                return Braze.w0(text);
            }
            case 18: {
                return Braze.s1(text);
            }
            case 19: {
                return Braze.z1(text);
            }
            case 20: {
                return Braze.K0(text);
            }
            case 21: {
                return Braze.o(text);
            }
            case 22: {
                return Braze.i0(text);
            }
            case 23: {
                return Braze.m1(text);
            }
            case 24: {
                return Braze.d(text);
            }
            case 25: {
                return Braze.w(text);
            }
            case 26: {
                return Braze.F(text);
            }
            case 27: {
                return Braze.n0(text);
            }
            case 28: {
                return BrazeUser.T(text);
            }
            // Kind 29 and every value outside 0 to 28 end here.
            default: {
                return BrazeUser.f(text);
            }
        }
    }
}
