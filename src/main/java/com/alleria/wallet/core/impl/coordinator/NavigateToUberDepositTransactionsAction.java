/*
 * An action value that wraps a list of transactions. Equality and hashing are delegated to that
 * list, and the text form begins NavigateToUberDepositTransactionsFragment.
 */
package com.alleria.wallet.core.impl.coordinator;

import java.util.List;

public final class NavigateToUberDepositTransactionsAction implements CardControlsData {
    /**
     * The field is declared as Object, though the constructor accepts only a List.
     */
    public final Object transactions;

    public NavigateToUberDepositTransactionsAction(final List transactions) { this.transactions = transactions; }
    @Override public final boolean equals(final Object o) { if (this == o) return true; return o instanceof NavigateToUberDepositTransactionsAction && transactions.equals(((NavigateToUberDepositTransactionsAction) o).transactions); }
    @Override public final int hashCode() { return transactions.hashCode(); }
    @Override public final String toString() { return "NavigateToUberDepositTransactionsFragment(transactions=" + transactions + ")"; }
}
