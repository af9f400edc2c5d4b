/*
 * Adapts the card entry fragment's back and close handlers to a no-argument callback, using index
 * to choose which one runs.
 */
package com.alleria.wallet.valsavex.impl.cardentry;

import kotlin.jvm.functions.Function0;

public final class FragmentLambda implements Function0 {
    public final int index;
    public final ValsaVexCardEntryFragment fragment;

    public FragmentLambda(ValsaVexCardEntryFragment valsaVexCardEntryFragment, int i) {
        this.index = i;
        this.fragment = valsaVexCardEntryFragment;
    }

    @Override
    public final Object invoke() {
        // Index 0 calls handleBackClick, and every other index calls handleCloseClick, both on the
        // stored fragment, which returns that handler's result.
        switch (this.index) {
            case 0:
                return ValsaVexCardEntryFragment.handleBackClick(this.fragment);
            default:
                return ValsaVexCardEntryFragment.handleCloseClick(this.fragment);
        }
    }
}
