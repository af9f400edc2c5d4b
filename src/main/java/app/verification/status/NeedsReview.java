/*
 * KycState singleton: INSTANCE is built once at class load and any NeedsReview equals any other.
 * hashCode is a constant, so separately constructed instances hash alike.
 */
package app.verification.status;

import app.ui2.KycState;

public final class NeedsReview extends KycState {
    public static final NeedsReview INSTANCE;
    static {
        INSTANCE = new NeedsReview();
    }

    public NeedsReview() {
        super(0);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NeedsReview)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -944822495;
    }

    @Override
    public String toString() {
        return "NeedsReview";
    }
}
