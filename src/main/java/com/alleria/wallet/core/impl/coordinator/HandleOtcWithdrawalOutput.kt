package com.alleria.wallet.core.impl.coordinator

import feature.contract.FeatureEvent

/**
 * output is nullable, so handlers must cope with a missing FeatureEvent.
 */
data class HandleOtcWithdrawalOutput(val output: FeatureEvent?) : CoordinatorOutput
