/*
 * ConfirmationViewModel value that carries one flag, forInitialScreen; equality, hash and text all
 * depend only on that flag.
 */
package app.tortezo;

import androidx.fragment.app.L0_2;

public final class FetchShippingInfo implements ConfirmationViewModel {
    public final boolean forInitialScreen;

    public FetchShippingInfo(boolean forInitialScreen) {
        this.forInitialScreen = forInitialScreen;
    }

    @Override
    public final boolean equals(Object obj) {
       if (this == obj) return true;
        if (!(obj instanceof FetchShippingInfo)) return false;
        FetchShippingInfo that = (FetchShippingInfo) obj;
        // Two instances are equal exactly when their flags match, so true and false give the only
        // two distinct values. hashCode uses the same flag, which keeps equals and hashCode
        // consistent.
        return forInitialScreen == that.forInitialScreen;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(forInitialScreen);
    }

    @Override
    public final String toString() {
        return L0_2.p("FetchShippingInfo(forInitialScreen=", ")", forInitialScreen);
    }
}
