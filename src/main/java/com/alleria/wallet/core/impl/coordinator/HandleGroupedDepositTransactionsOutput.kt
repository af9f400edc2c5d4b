package com.alleria.wallet.core.impl.coordinator

import app.settings.SettingsMarker

/**
 * Wraps the grouped deposit transactions result; the output may be null.
 */
internal data class HandleGroupedDepositTransactionsOutput(val output: SettingsMarker?) : CoordinatorOutput
