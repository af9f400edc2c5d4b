/*
 * Immutable PhoneEntryNavigation value carrying one flag, fromUberDriver; equality and hash depend
 * only on that flag, so two instances built with the same flag compare equal.
 */
package app.onboarding.navigation;

import androidx.fragment.app.L0_2;

public final class NavigateToLanding implements PhoneEntryNavigation {
    public final boolean fromUberDriver;

    public NavigateToLanding(boolean fromUberDriver) {
        this.fromUberDriver = fromUberDriver;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NavigateToLanding)) {
            return false;
        }
        return this.fromUberDriver == ((NavigateToLanding) other).fromUberDriver;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        return Boolean.hashCode(this.fromUberDriver);
    }

    @Override
    public final String toString() {
        return L0_2.p("NavigateToLanding(fromUberDriver=", ")", this.fromUberDriver);
    }
}
