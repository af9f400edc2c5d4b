package app.preauth

import ralvator.UberLoginRepository

/**
 * Only holds its login repository; it declares no members of its own.
 */
class PreAuthRalvaTorHandler(private val unauthenticatedRalvaTorManager: UberLoginRepository)
