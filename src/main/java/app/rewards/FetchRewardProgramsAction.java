/*
 * Rewards output that asks for reward programs to be fetched. It carries one flag for location
 * permission, and equality, hashing and text form all depend on that flag alone.
 */
package app.rewards;

import androidx.fragment.app.L0_2;

public final class FetchRewardProgramsAction implements RewardsOutput {
    public final boolean hasLocationPermission;

    public FetchRewardProgramsAction(boolean hasLocationPermission) {
        this.hasLocationPermission = hasLocationPermission;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // This check also returns false for null, since instanceof is false for null. For example,
        // two instances holding true are equal.
        if (!(other instanceof FetchRewardProgramsAction)) return false;
        FetchRewardProgramsAction that = (FetchRewardProgramsAction) other;
        return this.hasLocationPermission == that.hasLocationPermission;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.hasLocationPermission);
    }

    @Override
    public final String toString() {
        return L0_2.p("FetchRewardPrograms(hasLocationPermission=", ")", this.hasLocationPermission);
    }
}
