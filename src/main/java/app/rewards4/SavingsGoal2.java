/*
 * Reward option with a shared preset instance named SAVINGS_GOAL. Any two instances are equal
 * regardless of the values they were built with.
 */
package app.rewards4;

public final class SavingsGoal2 extends RewardOption {
    public static final SavingsGoal2 SAVINGS_GOAL;

    static {
        SAVINGS_GOAL = new SavingsGoal2(2131231121, 2131887585, 2131887584);
    }

    public SavingsGoal2(int iconRes, int titleRes, int descriptionRes) {
        super(iconRes, titleRes, descriptionRes);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SavingsGoal2)) {
            return false;
        }
        return true;
    }

    /**
     * A constant hash matches equals, which treats all instances of this type as equal.
     */
    public int hashCode() {
        return 1461217196;
    }

    public String toString() {
        return "SavingsGoal";
    }
}
