/*
 * Action with two flags, isFirstLoad and isPullToRefresh, both set from a bit mask in which a
 * clear bit means true.
 */
package com.alleria.wallet.core.impl.main;

import androidx.fragment.app.L0_2;

public final class Refresh implements MainAction {
            public final boolean isFirstLoad;
            public final boolean isPullToRefresh;

    // A set bit turns its flag off: bit 0 clears isFirstLoad, bit 1 clears isPullToRefresh.
    public  Refresh(int mask) {
        // Example: mask 0 makes both flags true, mask 1 makes isFirstLoad false and
        // isPullToRefresh true, and mask 3 makes both false. Bits above bit 1 are ignored.
        this.isFirstLoad = (mask & 1) == 0;
        this.isPullToRefresh = (mask & 2) == 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Refresh)) {
            return false;
        }
        Refresh other2 = (Refresh) other;
        return this.isFirstLoad == other2.isFirstLoad && this.isPullToRefresh == other2.isPullToRefresh;
    }

    @Override
    public int hashCode() {
        // Folds in a constant false for showOverlayLoader, which toString also prints as false. It
        // shifts every hash by the same amount and plays no part in equals.
        return (Boolean.hashCode(this.isFirstLoad) * 31 + Boolean.hashCode(this.isPullToRefresh)) * 31 + Boolean.hashCode(false);
    }

    @Override
    public String toString() {
        return L0_2.q("Refresh(isFirstLoad=", this.isFirstLoad, ", isPullToRefresh=", this.isPullToRefresh, ", showOverlayLoader=false)");
    }
}
