/*
 * Action that carries a resend-timeout flag, compared and hashed by that flag alone.
 * PhoneCodeEntryKt.setResendTimeout sends it with true.
 */
package app.reflection.bridge;

import androidx.fragment.app.L0_2;

public final class SetResendTimeout implements OnboardingAction {
    public final boolean isActive;

    public SetResendTimeout(boolean z) {
        this.isActive = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetResendTimeout)) {
            return false;
        }
        return this.isActive == ((SetResendTimeout) obj).isActive;
    }

    public final int hashCode() {
        // Gives 1231 for true and 1237 for false, consistent with equals.
        return Boolean.hashCode(this.isActive);
    }

    public final String toString() {
        return L0_2.p("SetResendTimeout(isActive=", ")", this.isActive);
    }
}
