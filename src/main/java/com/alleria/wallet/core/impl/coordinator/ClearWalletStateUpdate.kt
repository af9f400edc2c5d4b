/*
 * Copies the coordinator state holder with paycardMode set to null; every other field stays
 * unchanged.
 */
package com.alleria.wallet.core.impl.coordinator

internal object ClearWalletStateUpdate : (WalletCoordinatorStateHolder) -> WalletCoordinatorStateHolder {
    override fun invoke(holder: WalletCoordinatorStateHolder): WalletCoordinatorStateHolder {
        return holder.copy(paycardMode = null)
    }
}
