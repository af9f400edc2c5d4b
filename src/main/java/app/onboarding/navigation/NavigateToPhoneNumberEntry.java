/*
 * Immutable PhoneEntryNavigation value holding popBackStackFirst; equals and hashCode use only
 * that flag, so instances with the same flag are interchangeable as map or set keys.
 */
package app.onboarding.navigation;

import androidx.fragment.app.L0_2;

public final class NavigateToPhoneNumberEntry implements PhoneEntryNavigation {
    /**
     * Only state; final, so an instance never changes after construction.
     */
    public final boolean popBackStackFirst;

    public NavigateToPhoneNumberEntry(boolean popBackStackFirst) {
        this.popBackStackFirst = popBackStackFirst;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any other type, and null, fail the instanceof check and give false.
        if (!(other instanceof NavigateToPhoneNumberEntry)) {
            return false;
        }
        return this.popBackStackFirst == ((NavigateToPhoneNumberEntry) other).popBackStackFirst;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.popBackStackFirst);
    }

    @Override
    public final String toString() {
        return L0_2.p("NavigateToPhoneNumberEntry(popBackStackFirst=", ")", this.popBackStackFirst);
    }
}
