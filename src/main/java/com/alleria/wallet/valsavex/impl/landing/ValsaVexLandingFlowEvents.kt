package com.alleria.wallet.valsavex.impl.landing

/** Effect: the landing screen opens the EBT flow (ValsaVexLandingFragment launches it). */
data object LaunchEbtFlow : LandingAction

/** Event: the EBT flow opened by [LaunchEbtFlow] has returned; the view model refreshes the account. */
data object StatusUpdated : LandingEvent
