/*
 * KycState singleton: INSTANCE is created at class load and equals holds for any Passed. The
 * constant hashCode keeps equal instances hashing alike, and toString prints Passed.
 */
package app.verification.status;

import app.ui2.KycState;

public final class Passed extends KycState {
    public static final Passed INSTANCE;
    static {
        INSTANCE = new Passed();
    }

    public Passed() {
        super(0);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Passed)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 753483300;
    }

    @Override
    public String toString() {
        return "Passed";
    }
}
