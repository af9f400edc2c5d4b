/*
 * Wraps a possibly null account-closed event as a coordinator output.
 */
package com.alleria.wallet.core.impl.coordinator

import com.alleria.wallet.core.impl.accountclosed.AccountClosedEvent

public data class HandleAccountClosedOutput(
    val output: AccountClosedEvent?
) : CoordinatorOutput
