/*
 * Carries an EwaTransactionDetailsOutput, which may be null, as a HandleOutput value.
 */
package app.ewa.main

import com.alleria.transactiondetails.api.ewa.details.EwaTransactionDetailsOutput

internal data class HandleTransactionDetailsOutput(
    val output: EwaTransactionDetailsOutput?
) : HandleOutput
