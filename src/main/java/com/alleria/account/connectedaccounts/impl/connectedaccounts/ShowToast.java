/*
 * ConnectedAccountsEffect holding one int, textRes. Equality depends only on that int, and
 * hashCode returns the value itself, so ShowToast(5) hashes to 5.
 */
package com.alleria.account.connectedaccounts.impl.connectedaccounts;

public final class ShowToast implements ConnectedAccountsEffect {
    public final int textRes;

    public ShowToast(final int textRes) {
        this.textRes = textRes;
    }

    @Override
    public boolean equals(final Object other) {
        return this == other || other instanceof ShowToast && this.textRes == ((ShowToast) other).textRes;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.textRes);
    }

    @Override
    public String toString() {
        return "ShowToast(textRes=" + this.textRes + ")";
    }
}
