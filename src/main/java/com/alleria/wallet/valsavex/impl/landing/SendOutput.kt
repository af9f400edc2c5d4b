package com.alleria.wallet.valsavex.impl.landing

/**
 * Wraps a LandingOutput so it can be sent as a LandingAction.
 */
data class SendOutput(val output: LandingOutput) : LandingAction
