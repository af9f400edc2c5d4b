package com.alleria.transactiondetails.impl.coordinator

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.navigation.TransactionDetailsViewModel
import com.alleria.models.api.ewa.EwaTransaction
import com.alleria.models.api.wallet.Transaction
import com.alleria.transactiondetails.api.ewa.details.EwaTransactionDetailsInput
import com.alleria.transactiondetails.api.ewa.list.EwaTransactionsInput
import com.alleria.transactiondetails.impl.details.WalletTransactionDetailsFragment
import com.alleria.transactiondetails.impl.details.WalletTransactionDetailsInput
import com.alleria.transactiondetails.impl.ewa.EwaTransactionsListFragment
import com.alleria.transactiondetails.impl.ewa.details.EwaTransactionDetailsFragment

// The screens the transaction details coordinator registers (TransactionDetailsCoordinatorActivity),
// as its view model hands them out.

/** The wallet transaction details screen for [input], a wallet Transaction. */
internal fun TransactionDetailsViewModel.createTransactionDetailsScreen(input: Any?): Fragment =
    WalletTransactionDetailsFragment().apply {
        arguments = bundleOf("input_key" to WalletTransactionDetailsInput(input as Transaction))
    }

/** The EWA transactions list, stacked with a back button; [input] is not read. */
internal fun TransactionDetailsViewModel.createEwaTransactionsScreen(input: Any?): Fragment =
    EwaTransactionsListFragment().apply {
        arguments = bundleOf("input_key" to EwaTransactionsInput(true))
    }

/** The EWA transaction details screen for [input], an EwaTransaction, stacked with a back button. */
internal fun TransactionDetailsViewModel.createEwaTransactionDetailsScreen(input: Any?): Fragment =
    EwaTransactionDetailsFragment().apply {
        arguments = bundleOf("input_key" to EwaTransactionDetailsInput(input as EwaTransaction, true))
    }
