/*
 * Detail type holding an upper bound in minutes, with a fixed resource id sent to DetailType.
 * equals and hashCode look only at upperMinutes, so two instances with the same value match as
 * keys even if built separately.
 */
package app.timefilter;

import app.detail.DetailType;

public final class AboutMinutes extends DetailType {

    public final int upperMinutes;

    public AboutMinutes(int upperMinutes) {
        super(2131888193);
        this.upperMinutes = upperMinutes;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AboutMinutes)) {
            return false;
        }
        AboutMinutes aboutMinutes = (AboutMinutes) other;
        return upperMinutes == aboutMinutes.upperMinutes;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(upperMinutes);
    }

    @Override
    public String toString() {
        return v.q_2.c(upperMinutes, "AboutMinutes(upperMinutes=", ")");
    }
}
