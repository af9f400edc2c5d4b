/*
 * Immutable value holding a single showLoading flag. Equality and hash depend only on that flag,
 * so two instances with the same flag are interchangeable wherever this output is compared or used
 * as a key.
 */
package app.ewa.main;

import androidx.fragment.app.L0_2;

public final class CheckSetupState implements HandleOutput {
    public final boolean showLoading;

    public CheckSetupState(boolean z) {
        this.showLoading = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null and objects of any other type are unequal; otherwise only the flag decides.
        if (!(obj instanceof CheckSetupState) || this.showLoading != ((CheckSetupState) obj).showLoading) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.showLoading);
    }

    @Override
    public final String toString() {
        return L0_2.p("CheckSetup(showLoading=", ")", this.showLoading);
    }
}
