/*
 * Rewards output for initialization, carrying whether location permission is held. Equality,
 * hashing and text use only that one flag.
 */
package app.rewards;

import androidx.fragment.app.L0_2;

public final class InitializeAction implements RewardsOutput {
    public final boolean hasLocationPermission;

    public InitializeAction(boolean hasLocationPermission) {
        this.hasLocationPermission = hasLocationPermission;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // Returns false for null or any non-InitializeAction, so initialize and fetch outputs
        // never compare equal.
        if (!(other instanceof InitializeAction)) return false;
        InitializeAction that = (InitializeAction) other;
        return this.hasLocationPermission == that.hasLocationPermission;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.hasLocationPermission);
    }

    @Override
    public final String toString() {
        return L0_2.p("Initialize(hasLocationPermission=", ")", this.hasLocationPermission);
    }
}
