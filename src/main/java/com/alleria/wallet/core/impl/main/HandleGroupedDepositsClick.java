/*
 * Action carrying a list of transactions. Equality, hash and text all delegate to that list, so
 * two actions holding equal lists with the same elements in the same order compare equal.
 */
package com.alleria.wallet.core.impl.main;

import com.alleria.models.api.wallet.Transaction;
import java.util.List;

public final class HandleGroupedDepositsClick implements MainAction {
    /**
     * equals and hashCode dereference this list without a null check, so it must not be null.
     */
    public final List<Transaction> transactions;

    public HandleGroupedDepositsClick(final List<Transaction> transactions) {
        this.transactions = transactions;
    }

    @Override
    public boolean equals(final Object o) {
        return this == o || (o instanceof HandleGroupedDepositsClick && this.transactions.equals(((HandleGroupedDepositsClick)o).transactions));
    }

    @Override
    public int hashCode() {
        return this.transactions.hashCode();
    }

    @Override
    public String toString() {
        return "HandleGroupedDepositsClick(transactions=" + this.transactions + ")";
    }
}
