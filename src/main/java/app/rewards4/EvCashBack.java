/*
 * Reward option with a shared instance built from three fixed values. Equality depends only on the
 * type.
 */
package app.rewards4;

public final class EvCashBack extends RewardOption {
    /**
     * Preset instance; the public constructor can still create others with different values.
     */
    public static final EvCashBack EV_CASH_BACK;

    static {
        EV_CASH_BACK = new EvCashBack(2131231132, 2131886445, 2131886444);
    }

    public EvCashBack(int iconRes, int titleRes, int descriptionRes) {
        super(iconRes, titleRes, descriptionRes);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EvCashBack)) {
            return false;
        }
        return true;
    }

    /**
     * A fixed hash keeps hashCode consistent with equals, which treats all instances as equal
     * regardless of constructor values.
     */
    public int hashCode() {
        return -1180090805;
    }

    public String toString() {
        return "EvCashBack";
    }
}
