/*
 * Picks the load call by the flag: 0 fetches the account through the manager, any other value
 * fetches the balance, and the result goes through resolveOrNull.
 */
package com.alleria.wallet.valsavex.impl.landing

import delegates.resolveOrNull

internal suspend fun ValsaVexLandingViewModel.loadValsaVex(isInitialLoad: Int): Any? {
    val result = if (isInitialLoad == 0) {
        valsaVexRepository.valsaVexManager.fetchAccount()
    } else {
        valsaVexRepository.fetchValsaVexBalance()
    }
    val resolved = result.resolveOrNull()
    return resolved
}
