/*
 * KycState singleton that passes 0 to its superclass. Equality is by type alone, so NotStarted
 * instances are interchangeable, hash to one constant and print as NotStarted.
 */
package app.verification.status;

import app.ui2.KycState;

public final class NotStarted extends KycState {
    public static final NotStarted INSTANCE;
    static {
        INSTANCE = new NotStarted();
    }

    public NotStarted() {
        super(0);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NotStarted)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 335445474;
    }

    @Override
    public String toString() {
        return "NotStarted";
    }
}
