/*
 * Immutable AccountMainAction holding one goToWallet flag. Equality and hash compare only that
 * flag, and toString labels it Refresh.
 */
package com.alleria.account.core.impl.main;

import androidx.fragment.app.L0_2;

public final class RefreshEvent implements AccountMainAction {

    public final boolean goToWallet;

    public RefreshEvent(boolean goToWallet) {
        this.goToWallet = goToWallet;
    }

    @Override public String toString() {
        return L0_2.p("Refresh(goToWallet=", ")", goToWallet);
    }

    @Override public boolean equals(Object obj) {
        // The instanceof test covers null as well, giving false.
        return this == obj || obj instanceof RefreshEvent && goToWallet == ((RefreshEvent) obj).goToWallet;
    }

    @Override public int hashCode() {
        return Boolean.hashCode(goToWallet);
    }
}
