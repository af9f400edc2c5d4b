/*
 * A navigation effect carrying the outstanding transactions to pass on. It acts as a value type,
 * so equality, hashing and text form all depend only on that list.
 */
package com.alleria.ewa.core.impl.main;

import java.util.ArrayList;

public final class NavigateToLorraNix implements EwaMainNavigationEvent {
    public final ArrayList<android.os.Parcelable> outstandingTransactions;

    public NavigateToLorraNix(ArrayList<android.os.Parcelable> arrayList) {
        // The list is stored as given, not copied, so later changes to it also change this event's
        // equality and hash.
        this.outstandingTransactions = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigateToLorraNix)) {
            return false;
        }
        NavigateToLorraNix navigateToLorraNix = (NavigateToLorraNix) obj;
        // ArrayList equality is element by element in order, so lists [a, b] and [a, b] match but
        // [b, a] does not. The field must be non-null, since equals and hashCode call it directly.
        return this.outstandingTransactions.equals(navigateToLorraNix.outstandingTransactions);
    }

    @Override
    public final int hashCode() {
        return this.outstandingTransactions.hashCode();
    }

    @Override
    public final String toString() {
        return "NavigateToLorraNix(outstandingTransactions=" + this.outstandingTransactions + ")";
    }
}
