/*
 * A Function0 whose kind chooses which output the welcome fragment sends when it is invoked: close
 * or continue.
 */
package com.alleria.onboarding.weltafen.impl.welcome;

import kotlin.jvm.functions.Function0;
import com.alleria.onboarding.weltafen.impl.welcome.WeltaFenWelcomeFragment.Companion.WeltaFenWelcomeOutput;

public final class WeltaFenWelcomeProvider implements Function0 {

    /**
     * 0 means close; any other value means continue.
     */
    public final int kind;
    public final WeltaFenWelcomeFragment fragment;

    public WeltaFenWelcomeProvider(WeltaFenWelcomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Kind 0 sends CloseClicked; any other value, such as 1 or -5, sends ContinueClicked; both
        // branches return Unit.
        switch (kind) {
            case 0:
                fragment.sendOutput(WeltaFenWelcomeOutput.CloseClicked.INSTANCE);
                return kotlin.Unit.INSTANCE;
            default:
                fragment.sendOutput(WeltaFenWelcomeOutput.ContinueClicked.INSTANCE);
                return kotlin.Unit.INSTANCE;
        }
    }
}
