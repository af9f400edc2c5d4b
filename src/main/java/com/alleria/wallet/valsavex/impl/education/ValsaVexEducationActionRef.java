/*
 * Adapts the education fragment's close and continue handlers to a no-argument callback chosen by
 * index.
 */
package com.alleria.wallet.valsavex.impl.education;

import kotlin.jvm.functions.Function0;

public final class ValsaVexEducationActionRef implements Function0 {
    public final int index;
    public final ValsaVexEducationFragment fragment;

    public ValsaVexEducationActionRef(ValsaVexEducationFragment valsaVexEducationFragment, int i) {
        this.index = i;
        this.fragment = valsaVexEducationFragment;
    }

    @Override
    public final Object invoke() {
        // Index 0 runs handleCloseClicked; every other index, such as 1, runs
        // handleContinueClicked on the stored fragment.
        switch (this.index) {
            case 0:
                return ValsaVexEducationFragment.handleCloseClicked(this.fragment);
            default:
                return ValsaVexEducationFragment.handleContinueClicked(this.fragment);
        }
    }
}
