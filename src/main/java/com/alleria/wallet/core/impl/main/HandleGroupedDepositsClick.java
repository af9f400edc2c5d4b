package com.alleria.wallet.core.impl.main;

import java.util.List;

public final class HandleGroupedDepositsClick implements MainAction {
    public final Object disconnectAccountOutput;

    /**
     * The list must not be null, because equals and hashCode call it directly. Equality follows
     * List.equals, so equal elements in the same order compare equal.
     */
    public HandleGroupedDepositsClick(final List<?> disconnectAccountOutput) {
        this.disconnectAccountOutput = disconnectAccountOutput;
    }

    @Override
    public boolean equals(final Object o) {
        return this == o || (o instanceof HandleGroupedDepositsClick && this.disconnectAccountOutput.equals(((HandleGroupedDepositsClick)o).disconnectAccountOutput));
    }

    @Override
    public int hashCode() {
        return this.disconnectAccountOutput.hashCode();
    }

    @Override
    public String toString() {
        return pm.h_2.h(this.disconnectAccountOutput, "HandleGroupedDepositsClick(transactions=", ")");
    }
}
