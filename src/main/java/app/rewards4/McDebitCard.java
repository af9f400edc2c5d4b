/*
 * Reward option whose icon and title are set per instance while the description stays fixed. It
 * keeps its own copies of the icon and title, returns them from the getters, and uses them for
 * equality and hashing.
 */
package app.rewards4;

import A0.k0_2;

public final class McDebitCard extends RewardOption {
    /**
     * These fields duplicate the values also passed to the superclass; the overridden getters,
     * equals and hashCode read them.
     */
    public final int iconRes;
    public final int titleRes;

    public McDebitCard(int titleRes, int iconRes) {
        super(iconRes, titleRes, 2131887240);
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }

    @Override
    public int getIconRes() {
        return this.iconRes;
    }

    @Override
    public int getTitleRes() {
        return this.titleRes;
    }

    /**
     * Two instances are equal only when both the title and icon values match.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof McDebitCard)) return false;
            McDebitCard that = (McDebitCard) other;
            if (this.titleRes != that.titleRes) return false;
            if (this.iconRes != that.iconRes) return false;
            return true;
        }
        return true;
    }

    /**
     * Combines title then icon as title*31+icon; for example, title 1 and icon 2 gives 33.
     */
    @Override
    public int hashCode() {
        int result = Integer.hashCode(titleRes);
        result = result * 31 + Integer.hashCode(iconRes);
        return result;
    }

    @Override
    public String toString() {
        return k0_2.h(titleRes, iconRes, "McDebitCard(titleRes=", ", iconRes=", ")");
    }
}
