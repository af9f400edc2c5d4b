package com.alleria.wallet.valsavex.impl.landing

/** The guided tour of the EBT landing screen reached [step]. */
data class TourStep(val step: Int) : LandingAction
