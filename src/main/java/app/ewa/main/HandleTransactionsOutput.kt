/*
 * Wraps the EWA transactions list's output, possibly null, as a coordinator HandleOutput.
 */
package app.ewa.main

import com.alleria.transactiondetails.api.ewa.list.EwaTransactionsOutput

internal data class HandleTransactionsOutput(
    val output: EwaTransactionsOutput?
) : HandleOutput
