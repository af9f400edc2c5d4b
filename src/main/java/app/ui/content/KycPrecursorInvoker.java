/*
 * Binds a KycPrecursorFragment to one of its two click handlers as a no-argument Kotlin function,
 * so a UI callback can run it later. Kind 0 selects the close handler and every other kind selects
 * the continue handler; invoke() returns the handler's result.
 */
package app.ui.content;

import com.alleria.wallet.onboarding.impl.signup.kyc.KycPrecursorFragment;

import kotlin.jvm.functions.Function0;

public final class KycPrecursorInvoker implements Function0 {

    // Selects which fragment callback invoke() forwards to.
    public final int kind;

    public KycPrecursorInvoker(final KycPrecursorFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    public final KycPrecursorFragment fragment;

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                return KycPrecursorFragment.onCloseClicked(fragment);
            }
            default: {
                return KycPrecursorFragment.onContinueClicked(fragment);
            }
        }
    }
}
