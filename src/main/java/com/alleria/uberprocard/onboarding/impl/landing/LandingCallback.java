/*
 * Wraps a call to one of UpcLandingFragment's two click handlers as a no-argument Kotlin function,
 * so it can be passed wherever a Function0 returning Unit is expected.
 */
package com.alleria.uberprocard.onboarding.impl.landing;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LandingCallback implements Function0<Unit> {
    public final int action;
    public final UpcLandingFragment fragment;

    public LandingCallback(UpcLandingFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    // Dispatches to one of the fragment's handlers, chosen by action.
    @Override
    public final Unit invoke() {
        // Action 0 calls onSignUpClicked; any other value, for example 1 or -3, calls
        // onLogInClicked.
        switch (this.action) {
            case 0:
                UpcLandingFragment.onSignUpClicked(this.fragment);
                return Unit.INSTANCE;
            default:
                UpcLandingFragment.onLogInClicked(this.fragment);
                return Unit.INSTANCE;
        }
    }
}
