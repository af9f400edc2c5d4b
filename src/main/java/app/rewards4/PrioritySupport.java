/*
 * Reward option that accepts three values but reports a fixed icon and description. Any two
 * instances are equal, whatever values they were given.
 */
package app.rewards4;

public final class PrioritySupport extends RewardOption {
    public PrioritySupport(int iconRes, int titleRes, int descriptionRes) {
        super(iconRes, titleRes, descriptionRes);
    }

    /**
     * Returns a constant regardless of the description value passed to the constructor.
     */
    @Override
    public int getDescriptionRes() {
        return 2131887609;
    }

    @Override
    public int getIconRes() {
        return 2131231045;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PrioritySupport)) {
            return false;
        }
        return true;
    }

    /**
     * Hashes the two constants as icon*31+description, so every instance shares one hash, as the
     * type-only equals requires.
     */
    @Override
    public int hashCode() {
        int result = Integer.hashCode(2131231045);
        result = result * 31 + Integer.hashCode(2131887609);
        return result;
    }

    @Override
    public String toString() {
        return "PrioritySupport(iconRes=" + 2131231045 + ", descriptionRes=" + 2131887609 + ")";
    }
}
