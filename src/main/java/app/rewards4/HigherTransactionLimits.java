/*
 * Reward option with a shared preset instance made from three fixed values. Instances compare
 * equal whenever both are of this type, even if the public constructor gave them other values.
 */
package app.rewards4;

public final class HigherTransactionLimits extends RewardOption {
    public static final HigherTransactionLimits HIGHER_TRANSACTION_LIMITS;

    static {
        HIGHER_TRANSACTION_LIMITS = new HigherTransactionLimits(2131231035, 2131887021, 2131887020);
    }

    public HigherTransactionLimits(int iconRes, int titleRes, int descriptionRes) {
        super(iconRes, titleRes, descriptionRes);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HigherTransactionLimits)) {
            return false;
        }
        return true;
    }

    /**
     * A single constant hash keeps hashCode consistent with the type-only equals, because all
     * instances must hash alike.
     */
    public int hashCode() {
        return -2120931641;
    }

    public String toString() {
        return "HigherTransactionLimits";
    }
}
