/*
 * KycState singleton: any two UnderAge objects are equal, hashCode is a fixed constant, and
 * toString gives the bare name. The constructor passes 0 to KycState.
 */
package app.verification.status;

import app.ui2.KycState;

public final class UnderAge extends KycState {
    public static final UnderAge INSTANCE;
    static {
        INSTANCE = new UnderAge();
    }

    public UnderAge() {
        super(0);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UnderAge)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 877699003;
    }

    @Override
    public String toString() {
        return "UnderAge";
    }
}
