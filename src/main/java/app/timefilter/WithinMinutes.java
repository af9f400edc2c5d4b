package app.timefilter;

import app.detail.DetailType;

/**
 * Detail type holding an upper bound in minutes, with a fixed resource id sent to DetailType.
 * equals and hashCode rest only on upperMinutes, so two separately built instances with the same
 * bound act as the same key in hashed collections.
 */
public final class WithinMinutes extends DetailType {

    public final int upperMinutes;

    public WithinMinutes(int upperMinutes) {
        super(2131888200);
        this.upperMinutes = upperMinutes;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WithinMinutes)) {
            return false;
        }
        WithinMinutes withinMinutes = (WithinMinutes) other;
        return upperMinutes == withinMinutes.upperMinutes;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(upperMinutes);
    }

    @Override
    public String toString() {
        return v.q_2.c(upperMinutes, "WithinMinutes(upperMinutes=", ")");
    }
}
