/*
 * Immutable support event that carries one flag. Two instances are equal exactly when their
 * isEmailVerified values match, and hashCode derives from that flag alone so it agrees with
 * equals.
 */
package app.support.contact;

import androidx.fragment.app.L0_2;

public final class LaunchChatAndFinish implements SupportEvent {
    public final boolean isEmailVerified;

    public LaunchChatAndFinish(boolean z) {
        this.isEmailVerified = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LaunchChatAndFinish)) {
            return false;
        }
        return this.isEmailVerified == ((LaunchChatAndFinish) obj).isEmailVerified;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isEmailVerified);
    }

    @Override
    public final String toString() {
        boolean z = this.isEmailVerified;
        return L0_2.p("LaunchChatAndFinish(isEmailVerified=", ")", z);
    }
}
