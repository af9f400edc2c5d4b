/*
 * Wraps a possibly null account-numbers result as a coordinator output.
 */
package com.alleria.wallet.core.impl.coordinator

import com.alleria.wallet.managefunds.api.accountnumbers.AccountNumbersOutput

public data class HandleAccountNumbersOutput(
    val output: AccountNumbersOutput?
) : CoordinatorOutput
