package com.alleria.account.core.impl.main

import delegates.resolveOrFallback

internal class AccountMainCoroutine(private val owner: AccountMainViewModel) {

    /**
     * Whether a passcode is set (auth load) and whether the e-mail is verified (auth refresh); a
     * failed call reads as false instead of surfacing the failure.
     */
    suspend fun resolveAuthLoad() = owner.run {
        authRepository.authManager.hasPasscode().resolveOrFallback(
            fallback = false
        )
    }

    suspend fun resolveAuthRefresh() = owner.run {
        authRepository.authManager.isEmailVerified().resolveOrFallback(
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
