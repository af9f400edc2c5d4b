package app.timefilter;

import app.detail.DetailType;

/**
 * Detail type with no state of its own. The minute argument is not stored, so all instances are
 * equal, the hash is always Integer.hashCode(1), and toString always shows minute=1 whatever was
 * passed.
 */
public final class WithinMinute extends DetailType {

    public WithinMinute(int minute) {
        super(2131888199);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WithinMinute)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(1);
    }

    @Override
    public String toString() {
        return "WithinMinute(minute=1)";
    }
}
