/*
 * Reward option with a shared preset instance held in BENEFITS_MARKETPLACE. Equality depends only
 * on the type.
 */
package app.rewards4;

public final class GalveMex extends RewardOption {
    public static final GalveMex BENEFITS_MARKETPLACE;

    static {
        BENEFITS_MARKETPLACE = new GalveMex(2131231119, 2131886894, 2131886893);
    }

    public GalveMex(int iconRes, int titleRes, int descriptionRes) {
        super(iconRes, titleRes, descriptionRes);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GalveMex)) {
            return false;
        }
        return true;
    }

    /**
     * A constant hash is consistent with equals because any two instances compare equal, even when
     * built with different values.
     */
    public int hashCode() {
        return 1132810799;
    }

    public String toString() {
        return "GalveMex";
    }
}
