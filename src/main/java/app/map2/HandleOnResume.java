/*
 * Immutable RewardsEvent wrapping a single hasLocationPermission flag. Equality needs the exact
 * type, because the class is final and equals tests instanceof HandleOnResume. hashCode comes from
 * Boolean.hashCode of the flag alone, so equal events hash alike.
 */
package app.map2;

import androidx.fragment.app.L0_2;

public final class HandleOnResume implements RewardsEvent {
    public final boolean hasLocationPermission;

    public HandleOnResume(boolean hasLocationPermission) {
        this.hasLocationPermission = hasLocationPermission;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HandleOnResume)) {
            return false;
        }
        return this.hasLocationPermission == ((HandleOnResume) obj).hasLocationPermission;
    }

    public int hashCode() {
        return Boolean.hashCode(this.hasLocationPermission);
    }

    public String toString() {
        return L0_2.p("HandleOnResume(hasLocationPermission=", ")", this.hasLocationPermission);
    }
}
