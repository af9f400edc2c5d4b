package app.timefilter;

import app.detail.DetailType;

/**
 * Detail type holding an upper bound in days, with a fixed resource id sent to DetailType. equals
 * and hashCode rest only on upperDays, so two separately built instances with the same bound match
 * in sets and maps.
 */
public final class WithinDays extends DetailType {

    public final int upperDays;

    public WithinDays(int upperDays) {
        super(2131888197);
        this.upperDays = upperDays;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WithinDays)) {
            return false;
        }
        WithinDays withinDays = (WithinDays) other;
        return upperDays == withinDays.upperDays;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(upperDays);
    }

    @Override
    public String toString() {
        return v.q_2.c(upperDays, "WithinDays(upperDays=", ")");
    }
}
