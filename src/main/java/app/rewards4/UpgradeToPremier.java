/*
 * Reward option whose icon and description are fixed while the title varies. The class keeps its
 * own copy of the title and uses it for the getter, equality and hashing.
 */
package app.rewards4;

public final class UpgradeToPremier extends RewardOption {
    public final int titleRes;

    public UpgradeToPremier(int titleRes) {
        super(2131231024, titleRes, 2131887972);
        this.titleRes = titleRes;
    }

    @Override
    public int getTitleRes() {
        return this.titleRes;
    }

    /**
     * Instances are equal only when their title values match; the icon and description are
     * constant, so they need no comparison.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof UpgradeToPremier)) return false;
            UpgradeToPremier that = (UpgradeToPremier) other;
            if (this.titleRes != that.titleRes) return false;
            return true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(titleRes);
    }

    @Override
    public String toString() {
        return "UpgradeToPremier(titleRes=" + titleRes + ")";
    }
}
