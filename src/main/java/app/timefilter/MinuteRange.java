package app.timefilter;

import A0.k0_2;

import app.detail.DetailType;

/**
 * Detail type for a span of minutes given by lower and upper bounds, with a fixed resource id sent
 * to DetailType. equals returns false as soon as lowerMinutes differs, and checks upperMinutes
 * only after that.
 */
public final class MinuteRange extends DetailType {

    public final int lowerMinutes;
    public final int upperMinutes;

    public MinuteRange(int lowerMinutes, int upperMinutes) {
        super(2131888196);
        this.lowerMinutes = lowerMinutes;
        this.upperMinutes = upperMinutes;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MinuteRange)) {
            return false;
        }
        MinuteRange minuteRange = (MinuteRange) other;
        if (lowerMinutes != minuteRange.lowerMinutes) {
            return false;
        }
        return upperMinutes == minuteRange.upperMinutes;
    }

    @Override
    public int hashCode() {
        // Example: lower 10 and upper 30 give 30 + 10*31 = 340. The lower bound is the one
        // multiplied, so the bounds cannot be swapped without changing the hash.
        return Integer.hashCode(upperMinutes) + (Integer.hashCode(lowerMinutes) * 31);
    }

    @Override
    public String toString() {
        return k0_2.h(lowerMinutes, upperMinutes, "MinuteRange(lowerMinutes=", ", upperMinutes=", ")");
    }
}
