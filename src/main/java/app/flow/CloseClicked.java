package app.flow;

import app.branch.flow.StringJoiner;

public final class CloseClicked implements ViewEvent {
    public final int closeMessageRes;
    public final int closeTitleRes;

    public CloseClicked(int closeTitleRes, int closeMessageRes) {
        this.closeTitleRes = closeTitleRes;
        this.closeMessageRes = closeMessageRes;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CloseClicked)) {
            return false;
        }
        CloseClicked closeClicked = (CloseClicked) other;
        if (this.closeTitleRes != closeClicked.closeTitleRes) {
            return false;
        }
        return this.closeMessageRes == closeClicked.closeMessageRes;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the title hash plus the message hash. Integer.hashCode is the value
        // itself, so title 2 and message 3 give 65.
        int result = Integer.hashCode(this.closeTitleRes) * 31;
        return Integer.hashCode(this.closeMessageRes) + result;
    }

    @Override
    public final String toString() {
        // StringJoiner.join receives both ids, followed by the three literal pieces placed around
        // them.
        return StringJoiner.join(this.closeTitleRes, this.closeMessageRes, "CloseClicked(closeTitleRes=", ", closeMessageRes=", ")");
    }
}
