package app.preauth

import app.coroutines.locations.DisputeBalanceRepository

/**
 * Only holds its dispute repository; it declares no members of its own.
 */
class PreAuthDisputeBalanceHandler(private val disputeBalanceManager: DisputeBalanceRepository)
