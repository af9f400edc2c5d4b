/*
 * Card controls data holding the WithdrawCoordinatorInput as its only field.
 */
package com.alleria.wallet.core.impl.coordinator

import com.alleria.wallet.withdraw.api.coordinator.WithdrawCoordinatorInput

internal data class NavigateToWithdraw(val input: WithdrawCoordinatorInput) : CardControlsData
