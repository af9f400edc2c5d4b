/*
 * Reward option exposing a preset instance of three fixed values. Equality depends only on the
 * type, so any two instances compare equal.
 */
package app.rewards4;

public final class TransferFunds extends RewardOption {
    public static final TransferFunds TRANSFER_FUNDS;

    static {
        TRANSFER_FUNDS = new TransferFunds(2131231018, 2131887903, 2131887902);
    }

    public TransferFunds(int iconRes, int titleRes, int descriptionRes) {
        super(iconRes, titleRes, descriptionRes);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TransferFunds)) {
            return false;
        }
        return true;
    }

    /**
     * Every instance returns this constant, consistent with equals ignoring the icon, title and
     * description values.
     */
    public int hashCode() {
        return -761379485;
    }

    public String toString() {
        return "TransferFunds";
    }
}
