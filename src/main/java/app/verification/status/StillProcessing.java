/*
 * KycState singleton for StillProcessing: equality checks only the type, so an instance from the
 * public constructor equals INSTANCE. hashCode returns one fixed constant consistent with that.
 */
package app.verification.status;

import app.ui2.KycState;

public final class StillProcessing extends KycState {
    public static final StillProcessing INSTANCE;
    static {
        INSTANCE = new StillProcessing();
    }

    public StillProcessing() {
        super(0);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StillProcessing)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -326395993;
    }

    @Override
    public String toString() {
        return "StillProcessing";
    }
}
