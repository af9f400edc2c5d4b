package com.alleria.wallet.directdeposit.impl.coordinator

import app.coordinator.StateHolder
import com.alleria.wallet.directdeposit.api.coordinator.DirectDepositCoordinatorOutput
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
    val hasPayrollIntegration: Boolean = false,

    /** Whether direct deposit is already set up for the account. */
    @JvmField
    val hasDirectDeposit: Boolean = false,

    /** Set once the user picked a way to share the form. */
    @JvmField
    val hasSharedForm: Boolean = false,

    @JvmField
    val skipPayrollLookup: Boolean = false,

    /** The output the flow closes with; Submitted when none was set. */
    @JvmField
    val output: DirectDepositCoordinatorOutput? = null,

) : StateHolder
