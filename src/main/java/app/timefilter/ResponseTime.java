package app.timefilter;

import A0.k0_2;

/**
 * Value pair of long bounds, lower and upper, with field-by-field equality. The constructor does
 * not check that lower is at most upper.
 */
public final class ResponseTime {

    public final long lower;
    public final long upper;

    public ResponseTime(long lower, long upper) {
        this.lower = lower;
        this.upper = upper;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResponseTime)) {
            return false;
        }
        ResponseTime responseTime = (ResponseTime) other;
        if (lower != responseTime.lower) {
            return false;
        }
        return upper == responseTime.upper;
    }

    @Override
    public int hashCode() {
        // Example: lower 1 and upper 2 give Long.hashCode(2) + Long.hashCode(1)*31 = 2 + 31 = 33.
        return Long.hashCode(upper) + (Long.hashCode(lower) * 31);
    }

    @Override
    public String toString() {
        // The prefix, with lower already written in, is built here. Then upper and the closing ")"
        // go to k0_2.i.
        return k0_2.i(upper, ")", "ResponseTime(lower=" + lower + ", upper=");
    }
}
