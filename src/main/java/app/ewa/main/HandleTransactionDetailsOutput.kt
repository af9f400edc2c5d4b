package app.ewa.main

import app.transactiondetails.TransactionDetailsOutput

/**
 * The wrapped output may be null, so any handler must accept null.
 */
internal data class HandleTransactionDetailsOutput(
    val output: TransactionDetailsOutput?
) : HandleOutput
