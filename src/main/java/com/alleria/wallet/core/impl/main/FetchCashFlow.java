/*
 * Action value holding one flag, isPullToRefresh. Two instances are equal exactly when their flags
 * match, and hashCode and toString follow that same single flag.
 */
package com.alleria.wallet.core.impl.main;

import androidx.fragment.app.L0_2;

public final class FetchCashFlow implements MainAction {
    public final boolean isPullToRefresh;

    public FetchCashFlow(final boolean isPullToRefresh) {
        this.isPullToRefresh = isPullToRefresh;
    }

    @Override
    public boolean equals(final Object o) {
        return this == o || (o instanceof FetchCashFlow && this.isPullToRefresh == ((FetchCashFlow)o).isPullToRefresh);
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so equal actions always hash
        // alike.
        return Boolean.hashCode(this.isPullToRefresh);
    }

    @Override
    public String toString() {
        return L0_2.p("FetchCashFlow(isPullToRefresh=", ")", this.isPullToRefresh);
    }
}
