package com.alleria.wallet.core.impl.coordinator

import walletrequirements.WalletRequirementsResult

/**
 * Wraps a nullable WalletRequirementsResult; a null result still yields an output.
 */
data class HandleWalletRequirementsCoordinatorOutput(
    val output: WalletRequirementsResult?,
) : CoordinatorOutput
