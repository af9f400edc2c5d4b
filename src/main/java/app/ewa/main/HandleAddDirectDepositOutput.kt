package app.ewa.main

import app.directdeposit.AddDirectDepositOutput

/**
 * The wrapped output may be null, so any handler must accept null.
 */
internal data class HandleAddDirectDepositOutput(
    val output: AddDirectDepositOutput?
) : HandleOutput
