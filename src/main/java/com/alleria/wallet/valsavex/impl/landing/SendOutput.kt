package com.alleria.wallet.valsavex.impl.landing

/**
 * Wraps a ValsaVexLandingOutput so it can be sent as a LandingAction.
 */
data class SendOutput(val output: ValsaVexLandingOutput) : LandingAction
