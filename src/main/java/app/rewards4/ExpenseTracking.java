/*
 * Reward option with fixed icon, title and description values; every instance equals every other.
 */
package app.rewards4;

public final class ExpenseTracking extends RewardOption {
    public ExpenseTracking() {
        super(2131231040, 2131886375, 2131886891);
    }

    @Override
    public int getTitleRes() {
        return 2131886375;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExpenseTracking)) {
            return false;
        }
        return true;
    }

    /**
     * All instances are equal, so hashing the fixed title value gives every instance the same
     * hash, as equals requires.
     */
    @Override
    public int hashCode() {
        return Integer.hashCode(2131886375);
    }

    @Override
    public String toString() {
        return "ExpenseTracking(titleRes=" + 2131886375 + ")";
    }
}
