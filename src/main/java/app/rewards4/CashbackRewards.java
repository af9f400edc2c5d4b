/*
 * Reward option built from three fixed values; every instance equals every other.
 */
package app.rewards4;

public final class CashbackRewards extends RewardOption {
    public CashbackRewards() {
        super(2131231120, 2131886986, 2131886985);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CashbackRewards)) {
            return false;
        }
        return true;
    }

    /**
     * The hash and toString use a constant not passed to the constructor, so each instance hashes
     * the same, matching equals.
     */
    @Override
    public int hashCode() {
        return Integer.hashCode(2131886242);
    }

    @Override
    public String toString() {
        return "CashbackRewards(appCardNameRes=" + 2131886242 + ")";
    }
}
