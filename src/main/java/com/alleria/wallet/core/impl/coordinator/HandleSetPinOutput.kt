package com.alleria.wallet.core.impl.coordinator

import com.alleria.wallet.card.api.shared.setpin.SetPinOutput

/**
 * Wraps the set-PIN result as a CoordinatorOutput; consumers must handle null.
 */
data class HandleSetPinOutput(val output: SetPinOutput?) : CoordinatorOutput
