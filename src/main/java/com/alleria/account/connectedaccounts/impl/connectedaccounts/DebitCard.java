/*
 * ActionViewState subclass with a shared INSTANCE built from four fixed ints that go to the parent
 * constructor. equals accepts any DebitCard, and hashCode returns one constant so that it agrees
 * with equals.
 */
package com.alleria.account.connectedaccounts.impl.connectedaccounts;

public final class DebitCard extends ActionViewState {
    public static final DebitCard INSTANCE = new DebitCard(2131887200, 2131887262, 2131887643, 2131886692);

    public DebitCard(int titleRes, int labelRes, int actionRes, int messageRes) {
        super(titleRes, labelRes, actionRes, messageRes);
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DebitCard)) {
            return false;
        }
        // The four constructor values are never compared, so a DebitCard built with other ints
        // still equals INSTANCE.
        return true;
    }

    @Override
    public int hashCode() {
        return -1338087649;
    }

    @Override
    public String toString() {
        return "DebitCard";
    }
}
