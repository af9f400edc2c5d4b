/*
 * Reward option with a shared preset built from three fixed values. Any two instances are equal
 * regardless of their values.
 */
package app.rewards4;

public final class GasCashBack extends RewardOption {
    public static final GasCashBack GAS_CASH_BACK;

    static {
        GAS_CASH_BACK = new GasCashBack(2131231142, 2131886983, 2131886982);
    }

    public GasCashBack(int iconRes, int titleRes, int descriptionRes) {
        super(iconRes, titleRes, descriptionRes);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GasCashBack)) {
            return false;
        }
        return true;
    }

    /**
     * Every instance returns this constant, which matches equals since equality ignores the
     * constructor values.
     */
    public int hashCode() {
        return -1739474701;
    }

    public String toString() {
        return "GasCashBack";
    }
}
