/*
 * Defines a single PAID status value: every PaidStatus is equal to every other, all share one
 * constant hash code, and each prints as "Paid".
 */
package com.alleria.transactiondetails.impl.details;

import status.StatusType;

public final class PaidStatus extends StatusType {
    public static final PaidStatus PAID = new PaidStatus(2131886728, 2131886727, 2, (byte) 0);

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaidStatus)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -295936691;
    }

    @Override
    public final String toString() {
        return "Paid";
    }

    /**
     * The byte marker is ignored, and the other three values go to StatusType.
     */
    public PaidStatus(int titleRes, int descriptionRes, int kind, byte marker) {
        super(titleRes, descriptionRes, kind);
    }
}
