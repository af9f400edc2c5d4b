package com.alleria.wallet.core.impl.coordinator

import accountnumbers.AccountNumbersResult

/**
 * output is nullable, so a missing result can still be delivered.
 */
public data class HandleAccountNumbersOutput(
    val output: AccountNumbersResult?
) : CoordinatorOutput
