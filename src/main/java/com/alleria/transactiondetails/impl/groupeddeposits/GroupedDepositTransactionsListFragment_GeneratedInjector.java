package com.alleria.transactiondetails.impl.groupeddeposits;

/**
 * Has no members. Hilt_GroupedDepositTransactionsListFragment.inject() only casts the fragment component to this type, so the
 * component (app.di2.ScreenComponent) must implement it.
 */
public interface GroupedDepositTransactionsListFragment_GeneratedInjector {
}
