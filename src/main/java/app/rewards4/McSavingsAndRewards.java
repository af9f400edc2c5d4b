/*
 * Reward option that accepts any three values, but equality ignores them, so every instance equals
 * every other.
 */
package app.rewards4;

public final class McSavingsAndRewards extends RewardOption {
    public McSavingsAndRewards(int iconRes, int titleRes, int descriptionRes) {
        super(iconRes, titleRes, descriptionRes);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof McSavingsAndRewards)) {
            return false;
        }
        return true;
    }

    /**
     * The hash uses a constant not passed to the constructor, so all instances share it, which is
     * consistent with equals.
     */
    @Override
    public int hashCode() {
        return Integer.hashCode(2131886255);
    }

    @Override
    public String toString() {
        return "McSavingsAndRewards(appNameRes=" + 2131886255 + ")";
    }
}
