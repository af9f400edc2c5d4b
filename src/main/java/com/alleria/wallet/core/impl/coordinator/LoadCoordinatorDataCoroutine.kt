package com.alleria.wallet.core.impl.coordinator

import delegates.EitherNullResolver

/**
 * Returns an untyped result, so callers must cast it to the pay data type they expect.
 */
internal suspend fun CoordinatorDependencies.loadCoordinatorData(token: String): Any? =
    payRepository.getPayDetails(token)

// Resolves the lookup result to its value, or null on failure
internal suspend fun CoordinatorDependencies.loadOrganization(deeplinkOrgToken: String): Any? =
    EitherNullResolver.resolveOrNull(getOrganizationByLocationId.fetchOrganization(deeplinkOrgToken))
