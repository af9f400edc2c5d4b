package com.alleria.wallet.core.impl.coordinator

/**
 * An action the wallet coordinator's view model handles: the outputs of the screens and flows it
 * starts, forwarded by WalletCoordinatorFragment, and its own follow-up steps.
 */
interface CoordinatorOutput
