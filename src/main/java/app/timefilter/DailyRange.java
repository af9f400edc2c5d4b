package app.timefilter;

import A0.k0_2;

import app.detail.DetailType;

/**
 * Detail type for a span of days given by a lower and an upper bound, with a fixed resource id
 * sent to DetailType. equals checks lowerDays first, then upperDays, and the hash combines both.
 */
public final class DailyRange extends DetailType {

    public final int lowerDays;
    public final int upperDays;

    public DailyRange(int lowerDays, int upperDays) {
        super(2131888194);
        this.lowerDays = lowerDays;
        this.upperDays = upperDays;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DailyRange)) {
            return false;
        }
        DailyRange dailyRange = (DailyRange) other;
        if (lowerDays != dailyRange.lowerDays) {
            return false;
        }
        return upperDays == dailyRange.upperDays;
    }

    @Override
    public int hashCode() {
        // Example: lower 1 and upper 7 hash to 7 + 1*31 = 38. Swapping the bounds gives 1 + 7*31 =
        // 218, so the order of the bounds matters.
        return Integer.hashCode(upperDays) + (Integer.hashCode(lowerDays) * 31);
    }

    @Override
    public String toString() {
        return k0_2.h(lowerDays, upperDays, "DailyRange(lowerDays=", ", upperDays=", ")");
    }
}
