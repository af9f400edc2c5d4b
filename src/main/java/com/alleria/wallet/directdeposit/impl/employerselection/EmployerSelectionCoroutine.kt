package com.alleria.wallet.directdeposit.impl.employerselection

import delegates.resolveOrNull

/**
 * Gives null instead of an error when the organization lookup for the current location doesn't
 * resolve.
 */
internal suspend fun DirectDepositEmployerSelectionViewModel.fetchEmployerOrganization(
    stateHolder: DirectDepositEmployerSelectionStateHolder
) = getOrganizationByLocationId.fetchOrganization(stateHolder.currentLocationId).resolveOrNull()

/**
 * Both lookups key on the location id kept in the state holder; the payroll details are part of
 * the location's organization settings.
 */
internal suspend fun DirectDepositEmployerSelectionViewModel.fetchEmployerPayrollInfo(
    stateHolder: DirectDepositEmployerSelectionStateHolder
) = payRepository.getOrganizationSettings(stateHolder.currentLocationId)
