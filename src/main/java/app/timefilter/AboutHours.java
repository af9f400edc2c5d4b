/*
 * Detail type holding an upper bound in hours, with a fixed resource id sent to DetailType. equals
 * and hashCode use upperHours alone, so instances with the same bound are interchangeable in sets
 * and maps.
 */
package app.timefilter;

import app.detail.DetailType;

public final class AboutHours extends DetailType {

    public final int upperHours;

    public AboutHours(int upperHours) {
        super(2131888191);
        this.upperHours = upperHours;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AboutHours)) {
            return false;
        }
        AboutHours aboutHours = (AboutHours) other;
        return upperHours == aboutHours.upperHours;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(upperHours);
    }

    @Override
    public String toString() {
        return v.q_2.c(upperHours, "AboutHours(upperHours=", ")");
    }
}
