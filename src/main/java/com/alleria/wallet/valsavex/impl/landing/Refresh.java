/*
 * Landing event requesting a refresh, flagged by isFirstLoad; equality, hash and toString use only
 * that flag.
 */
package com.alleria.wallet.valsavex.impl.landing;

import androidx.fragment.app.L0_2;

public final class Refresh implements LandingEvent {
    public final boolean isFirstLoad;

    public Refresh(boolean z) {
        this.isFirstLoad = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Refresh)) {
            return false;
        }
        // Two refreshes match when both are first loads or both are not, whichever instances they
        // are.
        return this.isFirstLoad == ((Refresh) obj).isFirstLoad;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isFirstLoad);
    }

    public final String toString() {
        return L0_2.p("Refresh(isFirstLoad=", ")", this.isFirstLoad);
    }
}
