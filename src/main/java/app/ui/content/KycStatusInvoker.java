/*
 * Binds a KycStatusFragment and a LabelledOption to one of three click handlers behind a
 * no-argument Kotlin function. invoke() passes both values to the handler that kind selects and
 * returns its result: kind 0 selects tertiary, kind 1 continue, and every other value close.
 */
package app.ui.content;

import app.ui.option.LabelledOption;

import com.alleria.wallet.onboarding.impl.signup.kyc.KycStatusFragment;

import kotlin.jvm.functions.Function0;

public final class KycStatusInvoker implements Function0 {

    // Selects which fragment callback invoke() forwards to.
    public final int kind;

    public KycStatusInvoker(final KycStatusFragment fragment, final LabelledOption state, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.state = state;
    }

    public final KycStatusFragment fragment;

    /**
     * Captured at construction and passed to every handler, so each click hands over this same
     * LabelledOption reference.
     */
    public final LabelledOption state;

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                return KycStatusFragment.onTertiaryClicked(fragment, state);
            }
            case 1: {
                return KycStatusFragment.onContinueClicked(fragment, state);
            }
            default: {
                return KycStatusFragment.onCloseClicked(fragment, state);
            }
        }
    }
}
