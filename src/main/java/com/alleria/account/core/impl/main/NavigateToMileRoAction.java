/*
 * Immutable AccountMainComponent that carries one flag, noCurrentEmployer. Two instances are equal
 * exactly when their flags match, and the hash follows the same flag.
 */
package com.alleria.account.core.impl.main;

import androidx.fragment.app.L0_2;

public final class NavigateToMileRoAction implements AccountMainComponent {

    public final boolean noCurrentEmployer;

    public NavigateToMileRoAction(boolean noCurrentEmployer) {
        this.noCurrentEmployer = noCurrentEmployer;
    }

    /**
     * The label reads "NavigateToMileRo", without the "Action" suffix.
     */
    @Override public String toString() {
        return L0_2.p("NavigateToMileRo(noCurrentEmployer=", ")", noCurrentEmployer);
    }

    @Override public boolean equals(Object obj) {
        // The instanceof test also rejects null, so equals(null) returns false without a null
        // check.
        return this == obj || obj instanceof NavigateToMileRoAction && noCurrentEmployer == ((NavigateToMileRoAction) obj).noCurrentEmployer;
    }

    @Override public int hashCode() {
        return Boolean.hashCode(noCurrentEmployer);
    }
}
