/*
 * Wraps a nullable wallet-requirements result, imported under the WalletRequirementsResult alias,
 * as a coordinator output.
 */
package com.alleria.wallet.core.impl.coordinator

import com.alleria.wallet.onboarding.api.signup.walletrequirements.WalletRequirementsCoordinatorOutput as WalletRequirementsResult

data class HandleWalletRequirementsCoordinatorOutput(
    val output: WalletRequirementsResult?,
) : CoordinatorOutput
