package com.alleria.transactiondetails.impl.ewa;

/**
 * Has no members. Hilt_EwaTransactionsListFragment.inject() only casts the fragment component to this type, so the
 * component (app.di2.ScreenComponent) must implement it.
 */
public interface EwaTransactionsListFragment_GeneratedInjector {
}
