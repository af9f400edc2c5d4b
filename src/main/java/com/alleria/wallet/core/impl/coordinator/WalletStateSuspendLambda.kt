/*
 * Runs one wallet task selected by caseIndex. Case 0 fetches the valsaVex account only when
 * forceRefresh is set and otherwise returns Success(null). Every other index refreshes the wallet
 * state when it is forced or when hasShownWalletMain is false, then returns Unit.
 */
package com.alleria.wallet.core.impl.coordinator

import app.model.Success
import delegates.EitherNullResolver as NullableErrorToast

internal class WalletStateSuspendLambda(
    private val caseIndex: Int,
    private val forceRefresh: Boolean,
    private val coordinator: CoordinatorDependencies
) {
    suspend fun run(): Any? = when (caseIndex) {
        0 -> {
            if (!forceRefresh) {
                Success(null)
            } else {
                val controlsMarqeta = coordinator.valsaVexRepository
                val result = controlsMarqeta.valsaVexManager.fetchAccount()
                NullableErrorToast.resolveOrNull(result)
            }
        }
        else -> {
            val state = coordinator.walletState()
            if (forceRefresh || !state.hasShownWalletMain) {
                coordinator.refreshWalletState()
            }
            Unit
        }
    }
}
