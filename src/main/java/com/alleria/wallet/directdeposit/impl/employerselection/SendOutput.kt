package com.alleria.wallet.directdeposit.impl.employerselection

import app.coordinator.ViewEffect

/**
 * Effect asking the fragment to send [output] to its coordinator.
 */
data class SendOutput(
    val output: DirectDepositEmployerSelectionOutput,
) : ViewEffect
