package com.alleria.transactiondetails.impl.details;

/**
 * Declares no members; Hilt_WalletTransactionDetailsFragment.inject() casts the fragment component to this type, so the
 * component (app.di2.ScreenComponent) must implement it.
 */
public interface WalletTransactionDetailsFragmentInjector {
}
