package com.alleria.wallet.core.impl.coordinator

import app.marker.SessionEvent

/**
 * Wraps the bill pay session event; the event may be null.
 */
internal data class HandleBillPayOutput(val output: SessionEvent?) : CoordinatorOutput
