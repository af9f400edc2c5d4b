/*
 * Action value holding one flag, isLoadingMore. Two instances are equal exactly when their flags
 * match, and hashCode and toString follow that same single flag.
 */
package com.alleria.wallet.core.impl.main;

import androidx.fragment.app.L0_2;

public final class FetchTransactions implements MainAction {
    public final boolean isLoadingMore;

    public FetchTransactions(final boolean isLoadingMore) {
        this.isLoadingMore = isLoadingMore;
    }

    @Override
    public boolean equals(final Object o) {
        return this == o || (o instanceof FetchTransactions && this.isLoadingMore == ((FetchTransactions)o).isLoadingMore);
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so equal actions always hash
        // alike.
        return Boolean.hashCode(this.isLoadingMore);
    }

    @Override
    public String toString() {
        return L0_2.p("FetchTransactions(isLoadingMore=", ")", this.isLoadingMore);
    }
}
