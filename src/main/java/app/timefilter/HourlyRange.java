package app.timefilter;

import A0.k0_2;

import app.detail.DetailType;

/**
 * Detail type for a span of hours given by lower and upper bounds, with a fixed resource id sent
 * to DetailType. Two instances are equal only when both bounds match; lowerHours is compared
 * first.
 */
public final class HourlyRange extends DetailType {

    public final int lowerHours;
    public final int upperHours;

    public HourlyRange(int lowerHours, int upperHours) {
        super(2131888195);
        this.lowerHours = lowerHours;
        this.upperHours = upperHours;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HourlyRange)) {
            return false;
        }
        HourlyRange hourlyRange = (HourlyRange) other;
        if (lowerHours != hourlyRange.lowerHours) {
            return false;
        }
        return upperHours == hourlyRange.upperHours;
    }

    @Override
    public int hashCode() {
        // Example: lower 2 and upper 5 give 5 + 2*31 = 67. Swapped, they give 2 + 5*31 = 157, so
        // (2, 5) and (5, 2) normally hash apart.
        return Integer.hashCode(upperHours) + (Integer.hashCode(lowerHours) * 31);
    }

    @Override
    public String toString() {
        return k0_2.h(lowerHours, upperHours, "HourlyRange(lowerHours=", ", upperHours=", ")");
    }
}
