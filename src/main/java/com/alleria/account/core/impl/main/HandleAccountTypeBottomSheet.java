/*
 * An account-main action carrying one flag, with value semantics: equals and hashCode depend only
 * on showBottomSheet, so any two instances with the same flag compare equal.
 */
package com.alleria.account.core.impl.main;

import androidx.fragment.app.L0_2;

public final class HandleAccountTypeBottomSheet implements AccountMainAction {
    public final boolean showBottomSheet;

    public HandleAccountTypeBottomSheet(boolean showBottomSheet) {
        this.showBottomSheet = showBottomSheet;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HandleAccountTypeBottomSheet)) {
            return false;
        }
        // Any other type, null included, has already been rejected by the instanceof test.
        return this.showBottomSheet == ((HandleAccountTypeBottomSheet) obj).showBottomSheet;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.showBottomSheet);
    }

    @Override
    public final String toString() {
        return L0_2.p("HandleAccountTypeBottomSheet(showBottomSheet=", ")", this.showBottomSheet);
    }
}
