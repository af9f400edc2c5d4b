/*
 * Holds the loaded state of the adjust screen as an int message paired with an amount in cents.
 * Equality, hash code and text form all come from these two fields.
 */
package com.alleria.wallet.savings.impl.adjust;

import app.branch.flow.StringJoiner;

public final class AdjustContent implements AdjustState {
    public final int message;
    public final int amountInCents;

    public AdjustContent(int message, int amountInCents) {
        this.message = message;
        this.amountInCents = amountInCents;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdjustContent)) {
            return false;
        }
        AdjustContent adjustContent = (AdjustContent) obj;
        // Two contents are equal only when both the message and the amount match.
        return this.message == adjustContent.message && this.amountInCents == adjustContent.amountInCents;
    }

    public int hashCode() {
        // For example, message 2 and amountInCents 5 hash to 2*31+5 = 67, because Integer.hashCode
        // returns the value itself.
        return (Integer.hashCode(this.message) * 31) + Integer.hashCode(this.amountInCents);
    }

    public String toString() {
        return StringJoiner.concat(this.message, this.amountInCents, "Content(message=", ", amountInCents=", ")");
    }
}
