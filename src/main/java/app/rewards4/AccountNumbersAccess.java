/*
 * Reward option with fixed icon, title and description values; every instance is equal to every
 * other.
 */
package app.rewards4;

public final class AccountNumbersAccess extends RewardOption {
    public AccountNumbersAccess() {
        super(2131231027, 2131887749, 2131887748);
    }

    @Override
    public int getTitleRes() {
        return 2131887749;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AccountNumbersAccess)) {
            return false;
        }
        return true;
    }

    /**
     * All instances are equal, so hashing the fixed title value gives each one the same hash,
     * consistent with equals.
     */
    public int hashCode() {
        return Integer.hashCode(2131887749);
    }

    public String toString() {
        return "AccountNumbersAccess(titleRes=" + 2131887749 + ")";
    }
}
