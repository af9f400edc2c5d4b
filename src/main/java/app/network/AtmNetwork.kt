package app.network

/** The ATM fee network (Atm.feeNetwork), as app/zalrotec/AtmFilterType.kt names it. */
typealias AtmNetwork = wallet.feature.NetworkFeature
