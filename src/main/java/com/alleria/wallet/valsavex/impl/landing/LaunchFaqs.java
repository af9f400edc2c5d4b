/*
 * Stateless landing action with one shared INSTANCE. Any LaunchFaqs equals any other, and its hash
 * code and name are constants, so comparisons never depend on identity.
 */
package com.alleria.wallet.valsavex.impl.landing;

public final class LaunchFaqs implements LandingAction {
    public static final LaunchFaqs INSTANCE = new LaunchFaqs();

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LaunchFaqs)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 563000728;
    }

    public String toString() {
        return "LaunchFaqs";
    }
}
