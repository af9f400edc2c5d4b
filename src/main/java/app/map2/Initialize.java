/*
 * Immutable RewardsEvent holding one hasLocationPermission flag. equals accepts only another
 * Initialize with the same flag, so an Initialize and a HandleOnResume with equal flags are never
 * equal. hashCode depends on the flag alone.
 */
package app.map2;

import androidx.fragment.app.L0_2;

public final class Initialize implements RewardsEvent {
    public final boolean hasLocationPermission;

    public Initialize(boolean hasLocationPermission) {
        this.hasLocationPermission = hasLocationPermission;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Initialize)) {
            return false;
        }
        return this.hasLocationPermission == ((Initialize) obj).hasLocationPermission;
    }

    public int hashCode() {
        return Boolean.hashCode(this.hasLocationPermission);
    }

    public String toString() {
        return L0_2.p("Initialize(hasLocationPermission=", ")", this.hasLocationPermission);
    }
}
