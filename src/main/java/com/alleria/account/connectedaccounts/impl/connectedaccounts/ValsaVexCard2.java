/*
 * ActionViewState subclass with a shared INSTANCE built from four fixed ints. equals ignores those
 * ints, and hashCode returns a single constant to stay consistent with equals.
 */
package com.alleria.account.connectedaccounts.impl.connectedaccounts;

/**
 * Every ValsaVexCard2 instance equals every other, so matching never depends on holding INSTANCE.
 */
public final class ValsaVexCard2 extends ActionViewState {
    public static final ValsaVexCard2 INSTANCE = new ValsaVexCard2(2131887201, 2131887263, 2131887644, 2131886696);

    public ValsaVexCard2(int titleRes, int labelRes, int actionRes, int messageRes) {
        super(titleRes, labelRes, actionRes, messageRes);
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValsaVexCard2)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1194581571;
    }

    @Override
    public String toString() {
        // The printed name lacks the trailing 2, so logs show ValsaVexCard for this type.
        return "ValsaVexCard";
    }
}
