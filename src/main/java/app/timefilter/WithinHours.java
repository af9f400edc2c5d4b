package app.timefilter;

import app.detail.DetailType;

/**
 * Detail type holding an upper bound in hours, with a fixed resource id sent to DetailType. equals
 * and hashCode use upperHours alone, so two separately created instances with the same bound are
 * interchangeable as map keys.
 */
public final class WithinHours extends DetailType {

    public final int upperHours;

    public WithinHours(int upperHours) {
        super(2131888198);
        this.upperHours = upperHours;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WithinHours)) {
            return false;
        }
        WithinHours withinHours = (WithinHours) other;
        return upperHours == withinHours.upperHours;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(upperHours);
    }

    @Override
    public String toString() {
        return v.q_2.c(upperHours, "WithinHours(upperHours=", ")");
    }
}
