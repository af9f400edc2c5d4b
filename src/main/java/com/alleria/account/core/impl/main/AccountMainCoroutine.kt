package com.alleria.account.core.impl.main

import delegates.resolveOrFallback

internal class AccountMainCoroutine(private val owner: AccountMainViewModel) {

    /**
     * Auth load and refresh use false as the fallback result instead of surfacing the failure.
     */
    suspend fun resolveAuthLoad() = owner.run {
        authRepository.authManager.loadAuthData().resolveOrFallback(
            fallback = false
        )
    }

    suspend fun resolveAuthRefresh() = owner.run {
        authRepository.authManager.refreshAuthData().resolveOrFallback(
            fallback = false
        )
    }

    /**
     * These steps only forward to the view model; which ones run, and in what order, is left to
     * the caller.
     */
    suspend fun loadUserDetailsStep() = owner.loadUserDetails()

    suspend fun loadAccountPairStep() = owner.loadAccountPair()

    suspend fun fetchKycUpgradeStatusStep() = owner.getCardAccountAndUpgradeStatus.fetchKycUpgradeStatus()

    suspend fun loadEmployerLocationsStep() = owner.loadEmployerLocations()

    suspend fun loadCardAccountStep() = owner.loadCardAccount()
}
