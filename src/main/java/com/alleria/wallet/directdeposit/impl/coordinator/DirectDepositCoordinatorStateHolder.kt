package com.alleria.wallet.directdeposit.impl.coordinator

import app.coordinator.StateHolder
import kotlinx.parcelize.Parcelize

/**
 * The defaults describe a fresh flow: the full 100 percent is selected and no amount is entered
 * yet.
 */
@Parcelize
data class DirectDepositCoordinatorStateHolder(
    @JvmField
    val isNoLocationFlow: Boolean = false,

    @JvmField
    val moreOptionsSelected: Boolean = false,

    @JvmField
    val selectedPercent: Int = 100,

    @JvmField
    val enteredAmount: Double? = null,

    @JvmField
    val hasPayrollIntegration: Boolean = false

) : StateHolder
