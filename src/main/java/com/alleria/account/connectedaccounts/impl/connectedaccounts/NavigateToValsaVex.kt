/*
 * Effect that navigates to the ValsaVex flow with the coordinator input it carries.
 */
package com.alleria.account.connectedaccounts.impl.connectedaccounts

import com.alleria.wallet.valsavex.api.coordinator.ValsaVexCoordinatorInput

internal data class NavigateToValsaVex(
    val input: ValsaVexCoordinatorInput
) : ConnectedAccountsEffect
