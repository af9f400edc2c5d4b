/*
 * Reward option exposing a shared preset instance of three fixed values. Any two instances are
 * equal, whatever values they were built with.
 */
package app.rewards4;

public final class FreeAtmOptions extends RewardOption {
    public static final FreeAtmOptions FREE_ATM_OPTIONS;

    static {
        FREE_ATM_OPTIONS = new FreeAtmOptions(2131231030, 2131886129, 2131886128);
    }

    public FreeAtmOptions(int iconRes, int titleRes, int descriptionRes) {
        super(iconRes, titleRes, descriptionRes);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FreeAtmOptions)) {
            return false;
        }
        return true;
    }

    /**
     * A fixed hash suits equals, which compares only the type, so every instance must share it.
     */
    public int hashCode() {
        return -1168750096;
    }

    public String toString() {
        return "FreeAtmOptions";
    }
}
