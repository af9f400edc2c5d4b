/*
 * Loads the account and the incomeHandler result side by side and returns them as an NTuple2.
 */
package com.alleria.wallet.core.impl.coordinator

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import app.model.NTuple2

// Runs both loads concurrently and pairs their results
internal suspend fun walletLoad(dependencies: CoordinatorDependencies, refresh: Boolean) = coroutineScope {
    val accountJob = async { asyncAccount(dependencies) }
    val walletData = async {
        // On refresh, incomeHandler gets the cached account; otherwise it gets accountState().
        val account = if (refresh) dependencies.accountRepository.getAccountFromCache() else dependencies.accountState()
        incomeHandler(dependencies, account)
    }

    // Inside coroutineScope, a failure in either load cancels the other and is rethrown here.
    val account = accountJob.await()
    NTuple2(account, walletData.await())
}
