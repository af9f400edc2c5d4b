package com.alleria.transactiondetails.impl.ewa.details;

/**
 * Has no members. Hilt_EwaTransactionDetailsFragment.inject() only casts the fragment component to this type, so the
 * component (app.di2.ScreenComponent) must implement it.
 */
public interface EwaTransactionDetailsFragment_GeneratedInjector {
}
