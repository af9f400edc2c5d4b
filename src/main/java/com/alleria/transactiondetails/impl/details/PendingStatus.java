/*
 * Defines a single PENDING status value: every PendingStatus is equal to every other, all share
 * one constant hash code, and each prints as "Pending".
 */
package com.alleria.transactiondetails.impl.details;

import status.StatusType;

public final class PendingStatus extends StatusType {
    public static final PendingStatus PENDING = new PendingStatus(2131887507, 2131887506, 2, (byte) 0);

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PendingStatus)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1437135734;
    }

    @Override
    public final String toString() {
        return "Pending";
    }

    /**
     * The byte marker is ignored, and the other three values go straight to StatusType.
     */
    public PendingStatus(int titleRes, int descriptionRes, int kind, byte marker) {
        super(titleRes, descriptionRes, kind);
    }
}
